package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Companies, their sub-companies and the areas each serves. select is the row's state on screen.
 */
public class CommunityTreeRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyName;
        private boolean select;
        private List<SubCompanyBean> subCompany;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<SubCompanyBean> getSubCompany() {
            return subCompany;
        }

        public void setSubCompany(List<SubCompanyBean> subCompany) {
            this.subCompany = subCompany;
        }

        public static class SubCompanyBean {
            private String companyName;
            private boolean select;
            private List<CompanyAreaRelationInfoListBean> companyAreaRelationInfoList;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<CompanyAreaRelationInfoListBean> getCompanyAreaRelationInfoList() {
                return companyAreaRelationInfoList;
            }

            public void setCompanyAreaRelationInfoList(List<CompanyAreaRelationInfoListBean> companyAreaRelationInfoList) {
                this.companyAreaRelationInfoList = companyAreaRelationInfoList;
            }

            public static class CompanyAreaRelationInfoListBean {
                private int areaId;
                private String areaName;
                private int companyId;
                private boolean select;

                public int getAreaId() {
                    return areaId;
                }

                public void setAreaId(int areaId) {
                    this.areaId = areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public int getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(int companyId) {
                    this.companyId = companyId;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
