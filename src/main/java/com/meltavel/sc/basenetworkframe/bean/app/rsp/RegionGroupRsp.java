/*
 * Describes a region-group response as a tree of plain beans. Each DataBean holds
 * FloorGroupListBean children and RegionItemListBeanX items, and each FloorGroupListBean holds
 * RegionItemListBean items plus a further untyped list. The two item classes share the same six
 * fields, and only RegionItemListBeanX adds an inSelected flag that starts false. Getters return
 * the stored reference and setters replace it, so a list obtained from a getter is the live list
 * held by the object. Unset fields read as null for objects and 0 for ints.
 */
package com.meltavel.sc.basenetworkframe.bean.app.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Inherits whatever BaseCommonBean declares; this class adds only md5 and data.
 */
public class RegionGroupRsp extends BaseCommonBean {

    /**
     * Kept as a plain string; nothing in this class computes or compares it.
     */
    private String md5;
    /**
     * Null until set, not an empty list, so code that iterates it needs a null check first.
     */
    private List<DataBean> data;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing RegionGroupRsp. It is the top level
     * of the tree, with items held both directly in regionItemList and under each floorGroupList
     * entry.
     */
    public static class DataBean {

        /**
         * effectNum and regionTotal are stored as given; nothing here checks them against the
         * sizes of the item lists or against the isEffect values.
         */
        private int effectNum;
        private String objectName;
        private int objectId;
        private int regionTotal;
        private String controlRegionType;
        /**
         * Element type is FloorGroupListBean, which repeats this class's fields but types its
         * items as RegionItemListBean instead of RegionItemListBeanX.
         */
        private List<FloorGroupListBean> floorGroupList;
        /**
         * Uses RegionItemListBeanX, the item type with the inSelected flag, so only items at this
         * level can carry selection state.
         */
        private List<RegionItemListBeanX> regionItemList;

        public String getControlRegionType() {
            return controlRegionType;
        }

        public void setControlRegionType(String controlRegionType) {
            this.controlRegionType = controlRegionType;
        }

        public int getEffectNum() {
            return effectNum;
        }

        public void setEffectNum(int effectNum) {
            this.effectNum = effectNum;
        }

        public int getObjectId() {
            return objectId;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public int getRegionTotal() {
            return regionTotal;
        }

        public void setRegionTotal(int regionTotal) {
            this.regionTotal = regionTotal;
        }

        public List<FloorGroupListBean> getFloorGroupList() {
            return floorGroupList;
        }

        public void setFloorGroupList(List<FloorGroupListBean> floorGroupList) {
            this.floorGroupList = floorGroupList;
        }

        public List<RegionItemListBeanX> getRegionItemList() {
            return regionItemList;
        }

        public void setRegionItemList(List<RegionItemListBeanX> regionItemList) {
            this.regionItemList = regionItemList;
        }

        /**
         * Second level of the tree, with the same counts, name, id and type fields as DataBean; it
         * is static, so it needs no enclosing instance.
         */
        public static class FloorGroupListBean {
            private int effectNum;
            private String objectName;
            private int objectId;
            private int regionTotal;
            private String controlRegionType;
            /**
             * Declared with a wildcard, so entries come back as Object and need a cast; no nested
             * type here fixes what a third level holds.
             */
            private List<?> floorGroupList;
            private List<RegionItemListBean> regionItemList;

            public String getControlRegionType() {
                return controlRegionType;
            }

            public void setControlRegionType(String controlRegionType) {
                this.controlRegionType = controlRegionType;
            }

            public int getEffectNum() {
                return effectNum;
            }

            public void setEffectNum(int effectNum) {
                this.effectNum = effectNum;
            }

            public int getObjectId() {
                return objectId;
            }

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public String getObjectName() {
                return objectName;
            }

            public void setObjectName(String objectName) {
                this.objectName = objectName;
            }

            public int getRegionTotal() {
                return regionTotal;
            }

            public void setRegionTotal(int regionTotal) {
                this.regionTotal = regionTotal;
            }

            public List<?> getFloorGroupList() {
                return floorGroupList;
            }

            public void setFloorGroupList(List<?> floorGroupList) {
                this.floorGroupList = floorGroupList;
            }

            public List<RegionItemListBean> getRegionItemList() {
                return regionItemList;
            }

            public void setRegionItemList(List<RegionItemListBean> regionItemList) {
                this.regionItemList = regionItemList;
            }

            /**
             * Has the same six fields as RegionItemListBeanX but no inSelected, so a selection set
             * on a top-level item has no counterpart on these items.
             */
            public static class RegionItemListBean {

                private String deviceNo;
                /**
                 * A string rather than a boolean, so any test of it is a text comparison against
                 * whatever value was stored.
                 */
                private String isEffect;
                private int bitIndex;
                private int controlRegionId;
                private int id;
                private String name;

                public String getDeviceNo() {
                    return deviceNo;
                }

                public void setDeviceNo(String deviceNo) {
                    this.deviceNo = deviceNo;
                }

                public String getIsEffect() {
                    return isEffect;
                }

                public void setIsEffect(String isEffect) {
                    this.isEffect = isEffect;
                }

                public int getBitIndex() {
                    return bitIndex;
                }

                public void setBitIndex(int bitIndex) {
                    this.bitIndex = bitIndex;
                }

                public int getControlRegionId() {
                    return controlRegionId;
                }

                public void setControlRegionId(int controlRegionId) {
                    this.controlRegionId = controlRegionId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Field order differs from RegionItemListBean, but the six shared fields have the same
         * names and types.
         */
        public static class RegionItemListBeanX {

            private String isEffect;
            private int bitIndex;
            private int controlRegionId;
            private int id;
            private String name;
            private String deviceNo;
            /**
             * Not part of the shared item fields; it is false on every new instance and changes
             * only through setInSelected.
             */
            private boolean inSelected = false;

            public String getDeviceNo() {
                return deviceNo;
            }

            public void setDeviceNo(String deviceNo) {
                this.deviceNo = deviceNo;
            }

            public boolean isInSelected() {
                return inSelected;
            }

            /**
             * Changes this item alone; no sibling in regionItemList is touched, so several items
             * can be selected at the same time.
             */
            public void setInSelected(boolean inSelected) {
                this.inSelected = inSelected;
            }

            public String getIsEffect() {
                return isEffect;
            }

            public void setIsEffect(String isEffect) {
                this.isEffect = isEffect;
            }

            public int getBitIndex() {
                return bitIndex;
            }

            public void setBitIndex(int bitIndex) {
                this.bitIndex = bitIndex;
            }

            public int getControlRegionId() {
                return controlRegionId;
            }

            public void setControlRegionId(int controlRegionId) {
                this.controlRegionId = controlRegionId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
