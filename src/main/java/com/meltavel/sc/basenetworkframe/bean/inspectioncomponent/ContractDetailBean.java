/*
 * Wraps a maintenance contract's details in a data object: the contract id and name, the community
 * it belongs to, its start and end dates as strings, and a list of image entries. In the sample
 * response in the doc comment, the name is empty and the image list is an empty array. Callers
 * should therefore handle both empty states rather than assume content.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class ContractDetailBean implements Serializable {
    /**
     * data : {"community_id":100111,"image_list":[],"maintenance_contract_end_date":"2020-01-01","maintenance_contract_id":4,"maintenance_contract_name":"","maintenance_contract_start_date":"2019-12-01"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so the whole response can be serialised together with its
     * data.
     */
    public static class DataBean implements Serializable {
        /**
         * community_id : 100111
         * image_list : []
         * maintenance_contract_end_date : 2020-01-01
         * maintenance_contract_id : 4
         * maintenance_contract_name :
         * maintenance_contract_start_date : 2019-12-01
         */

        private int community_id;
        private List<String> image_list;
        /**
         * Dates are kept as year-month-day text exactly as received and nothing here parses them;
         * strings of that fixed-width form still sort correctly as text, but date arithmetic needs
         * parsing first.
         */
        private String maintenance_contract_end_date;
        private int maintenance_contract_id;
        private String maintenance_contract_name;
        private String maintenance_contract_start_date;

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public int getMaintenance_contract_id() {
            return maintenance_contract_id;
        }

        public void setMaintenance_contract_id(int maintenance_contract_id) {
            this.maintenance_contract_id = maintenance_contract_id;
        }

        public String getMaintenance_contract_end_date() {
            return maintenance_contract_end_date;
        }

        public void setMaintenance_contract_end_date(String maintenance_contract_end_date) {
            this.maintenance_contract_end_date = maintenance_contract_end_date;
        }

        public String getMaintenance_contract_start_date() {
            return maintenance_contract_start_date;
        }

        public void setMaintenance_contract_start_date(String maintenance_contract_start_date) {
            this.maintenance_contract_start_date = maintenance_contract_start_date;
        }

        public String getMaintenance_contract_name() {
            return maintenance_contract_name;
        }

        public void setMaintenance_contract_name(String maintenance_contract_name) {
            this.maintenance_contract_name = maintenance_contract_name;
        }

        /**
         * Images arrive as plain strings; the sample list is empty, and the field stays null if
         * never set.
         */
        public List<String> getImage_list() {
            return image_list;
        }

        public void setImage_list(List<String> image_list) {
            this.image_list = image_list;
        }
    }
}
