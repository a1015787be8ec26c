/*
 * Models a three-level tree: company, then sub-company, then served area. A screen walks down it
 * through getSubCompany and getCompanyAreaRelationInfoList. Each level keeps its own select flag
 * with a setter, so selection lives on the row objects themselves. Setting a parent's flag never
 * touches its children, so code that wants a level and the levels below it to agree must set each
 * one itself.
 */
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

    public static class DataBean {
        private String companyName;
        /**
         * A primitive, so it is false until setSelect runs or a value is filled in.
         */
        private boolean select;
        private List<SubCompanyBean> subCompany;

        public String getCompanyName() {
            return companyName;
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

        public static class SubCompanyBean {
            private String companyName;
            private boolean select;
            private List<CompanyAreaRelationInfoListBean> companyAreaRelationInfoList;

            public String getCompanyName() {
                return companyName;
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

            public static class CompanyAreaRelationInfoListBean {
                private int areaId;
                private String areaName;
                /**
                 * Carries a company id on the area row itself, since no bean in this tree holds a
                 * reference to its parent bean.
                 */
                private int companyId;
                private boolean select;

                public int getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public int getCompanyId() {
                    return companyId;
                }

                /**
                 * Independent of the select flags of the sub-company and company that hold this
                 * area.
                 */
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
