/*
 * Data holder with a getter and a setter for each member. Typed members are lists or nested beans.
 * The rest are declared Object, so they hold the parser's generic form of the JSON and must be
 * cast or parsed again by whoever reads them. The nested classes model projects, buildings and
 * units linked by long ids, along with staff and user records.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * The result object of the common JSON-RPC look-ups (api/basic/json-rpc/views): each method fills
 * the member named for what it returns. Members nothing reads inside the app stay untyped JSON.
 */
public class AreaBasicsBean implements Serializable {
    /**
     * Declared Object, so the value is whatever generic structure the parser produced for this
     * key.
     */
    private Object manageAreaBasics;
    private Object manageAreaDetails;
    /**
     * Full user records. Like every reference member here, this is null when the response does not
     * carry it.
     */
    private List<UserDetailsBean> userDetails;
    /**
     * Each project carries its buildings nested inside it. The flat buildings and units lists
     * below link to their parents by id instead.
     */
    private List<ProjectsBean> projects;
    /**
     * Flat building list; each entry's projectId names its project.
     */
    private List<BuildingsBean> buildings;
    /**
     * Flat unit list; each entry's buildingId names its building.
     */
    private List<UnitsBean> units;
    private Object houses;
    private Object departments;
    private Object enterprise;
    private Object addresses;
    private Object residents;
    /**
     * Paged residents; only the items list is modelled, and its entries are untyped.
     */
    private PagedResidentsBean pagedResidents;
    private Object resident;
    /**
     * A primitive, so a response without this key reads as false rather than as missing.
     */
    private boolean hasServices;
    /**
     * Staff arrive wrapped in an object that holds an items list, unlike the flat lists above.
     */
    private StaffMembersBean staffMembers;
    private Object roles;
    /**
     * A single user, with the same shape as each userDetails entry.
     */
    private UserDetailsBean user;
    private Object users;
    private Object accountInfos;
    private Object accountInfo;
    private Object manageAreasCount;

    public Object getManageAreaBasics() {
        return manageAreaBasics;
    }

    public void setManageAreaBasics(Object manageAreaBasics) {
        this.manageAreaBasics = manageAreaBasics;
    }

    public Object getManageAreaDetails() {
        return manageAreaDetails;
    }

    public void setManageAreaDetails(Object manageAreaDetails) {
        this.manageAreaDetails = manageAreaDetails;
    }

    public List<UserDetailsBean> getUserDetails() {
        return userDetails;
    }

    /**
     * Setters store the given reference as it is, so later changes to a passed list show through
     * this bean.
     */
    public void setUserDetails(List<UserDetailsBean> userDetails) {
        this.userDetails = userDetails;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    public List<BuildingsBean> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<BuildingsBean> buildings) {
        this.buildings = buildings;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    public Object getHouses() {
        return houses;
    }

    public void setHouses(Object houses) {
        this.houses = houses;
    }

    public Object getDepartments() {
        return departments;
    }

    public void setDepartments(Object departments) {
        this.departments = departments;
    }

    public Object getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(Object enterprise) {
        this.enterprise = enterprise;
    }

    public Object getAddresses() {
        return addresses;
    }

    public void setAddresses(Object addresses) {
        this.addresses = addresses;
    }

    public Object getResidents() {
        return residents;
    }

    public void setResidents(Object residents) {
        this.residents = residents;
    }

    public PagedResidentsBean getPagedResidents() {
        return pagedResidents;
    }

    public void setPagedResidents(PagedResidentsBean pagedResidents) {
        this.pagedResidents = pagedResidents;
    }

    public Object getResident() {
        return resident;
    }

    public void setResident(Object resident) {
        this.resident = resident;
    }

    /**
     * isHasServices follows the bean convention for a boolean field named hasServices, so
     * bean-based mappers see the property as hasServices.
     */
    public boolean isHasServices() {
        return hasServices;
    }

    public void setHasServices(boolean hasServices) {
        this.hasServices = hasServices;
    }

    public StaffMembersBean getStaffMembers() {
        return staffMembers;
    }

    public void setStaffMembers(StaffMembersBean staffMembers) {
        this.staffMembers = staffMembers;
    }

    public Object getRoles() {
        return roles;
    }

    public void setRoles(Object roles) {
        this.roles = roles;
    }

    public UserDetailsBean getUser() {
        return user;
    }

    public void setUser(UserDetailsBean user) {
        this.user = user;
    }

    public Object getUsers() {
        return users;
    }

    public void setUsers(Object users) {
        this.users = users;
    }

    public Object getAccountInfos() {
        return accountInfos;
    }

    public void setAccountInfos(Object accountInfos) {
        this.accountInfos = accountInfos;
    }

    public Object getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(Object accountInfo) {
        this.accountInfo = accountInfo;
    }

    public Object getManageAreasCount() {
        return manageAreasCount;
    }

    public void setManageAreasCount(Object manageAreasCount) {
        this.manageAreasCount = manageAreasCount;
    }

    /**
     * A project node with a long id, a name and its nested buildings. An id that was never set
     * reads as 0.
     */
    public static class ProjectsBean implements Serializable {
        private long id;
        private String name;
        private List<BuildingsBean> buildings;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public void setBuildings(List<BuildingsBean> buildings) {
            this.buildings = buildings;
        }
    }

    /**
     * A building: projectId links it to a project in the flat list, and unitsBeans holds its units
     * when they are nested. That field is named unitsBeans, not units as at the top level.
     */
    public static class BuildingsBean implements Serializable {
        private long id;
        private String name;
        private long projectId;
        private List<UnitsBean> unitsBeans;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public List<UnitsBean> getUnitsBeans() {
            return unitsBeans;
        }

        public void setUnitsBeans(List<UnitsBean> unitsBeans) {
            this.unitsBeans = unitsBeans;
        }
    }

    /**
     * A unit, linked to its building by buildingId.
     */
    public static class UnitsBean implements Serializable {
        private long id;
        private String name;
        private long buildingId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(long buildingId) {
            this.buildingId = buildingId;
        }
    }

    /**
     * Wrapper whose items list holds the staff records.
     */
    public static class StaffMembersBean implements Serializable {
        private List<StaffsBean> items;

        public List<StaffsBean> getItems() {
            return items;
        }

        public void setItems(List<StaffsBean> items) {
            this.items = items;
        }
    }

    /**
     * A staff record whose ids, name, avatar and phone are all strings. unique_id and open_id keep
     * their snake_case names.
     */
    public static class StaffsBean implements Serializable {
        private String unique_id;
        private String open_id;
        private String name;
        private String avatar;
        private String phone;

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Only the page's items are modelled, and each item is untyped.
     */
    public static class PagedResidentsBean implements Serializable {
        private List<Object> items;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }

    /**
     * A user record whose ids, name, avatar, phone_number and gender are strings, plus an
     * enterprise object and a departments list.
     */
    public static class UserDetailsBean implements Serializable {
        private String unique_id;
        private String open_id;
        private String name;
        private String avatar;
        private String phone_number;
        private String gender;
        private EnterpriseBean enterprise;
        private List<DepartmentsBean> departments;

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public void setDepartments(List<DepartmentsBean> departments) {
            this.departments = departments;
        }

        /**
         * Only the enterprise's full name is modelled.
         */
        public static class EnterpriseBean implements Serializable {
            private String fullName;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }
        }

        /**
         * Only each department's name is modelled.
         */
        public static class DepartmentsBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
