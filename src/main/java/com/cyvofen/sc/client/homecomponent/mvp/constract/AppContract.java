/*
 * Declares, screen by screen, the three roles of a model-view-presenter split: a Model interface
 * whose calls each return an rx Observable of a response bean, a View interface with show
 * callbacks that take those same bean types, and an abstract Presenter bound to both through
 * MvpBasePresenter's type parameters. The signatures line up so that a presenter request method
 * can pass its arguments to the matching model call and deliver the emitted bean to the matching
 * view callback. Several request shapes recur unchanged across screens, so a change to one shared
 * response bean reaches every block that names it.
 */
package com.cyvofen.sc.client.homecomponent.mvp.constract;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AddPersonToMyFamilyRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AreaBuildingRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeBannerRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeSearchRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HouseHoldsPhoneRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.LivingPaymentRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MyHouseListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.UpdataUserInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.meltavel.sc.componentservice.base.MvpBaseModel;
import com.meltavel.sc.componentservice.base.MvpBasePresenter;
import com.meltavel.sc.componentservice.base.MvpBaseView;

import java.util.Map;

import rx.Observable;

/**
 * Holds only nested types and no state, so each Model, View and Presenter triple stands alone.
 * Every nested class and interface here is implicitly public and static, as members of an
 * interface are.
 */
public interface AppContract {
    /**
     * Each call returns a cold-or-hot rx Observable as the implementation chooses; nothing here
     * fixes threading or whether subscribing twice repeats the request.
     */
    interface AuthenticationModel extends MvpBaseModel{
        Observable<AreaBuildingRsp> getAreaBuildingList(String communityId);
        Observable<AreaBuildingRsp> getUnits(String communityId);
        /**
         * The raw Map carries no key or value types, so the compiler checks nothing about which
         * parameters a caller puts in; the same holds for every raw Map below.
         */
        Observable<BaseCommonBean> applyCertifyHouse(Map params);

        /**
         * The same two-String signature and return type appear again in UserInfoModel, so both
         * screens can share one implementation of this request.
         */
        Observable<BaseCommonStringBean> getMessageCode(String phone, String handleType);
        Observable<BaseCommonBean> verifyHouseAuthCode(Map params);
        /**
         * The presenter declares this request with two differently named String parameters; the
         * contract ties the two only by type and position.
         */
        Observable<HouseHoldsPhoneRsp> getHouseholdsPhones(String communityId, String parentId);
        Observable<BaseCommonStringBean> checkOwnerExistedAuth(String houseId);
    }

    /**
     * Callbacks are chosen by method, not by type: showGetMessageCode and showCheckOwnerExisted
     * both receive BaseCommonStringBean, and showGetAreaBuildingList and showGetUnits both receive
     * AreaBuildingRsp.
     */
    interface AuthenticationView extends MvpBaseView{
        void showGetAreaBuildingList(AreaBuildingRsp response);
        void showGetUnits(AreaBuildingRsp response);
        void showApplyCertifyHouse(BaseCommonBean response);
        void showGetMessageCode(BaseCommonStringBean response);
        void showGetHouseholdsPhones(HouseHoldsPhoneRsp response);
        void showCheckOwnerExisted(BaseCommonStringBean response);
        void showPutVerifyHouseAuthCode(BaseCommonBean response);
    }

    /**
     * Visibility is mixed: the four public methods can be called from any package, while the
     * protected ones can be called only from subclasses or from this package.
     */
    abstract class AuthenticationPresenter extends MvpBasePresenter<AuthenticationModel,AuthenticationView>{
        protected abstract void getAreaBuildingList(String communityId);
        /**
         * Takes a parentId where the model's getUnits takes a communityId; both are plain Strings,
         * so nothing stops a value of either kind being passed.
         */
        protected abstract void getUnits(String parentId);
        public abstract void applyCertifyHouse(Map params);

        protected abstract void getMessageCode(String phone, String handleType);
        public abstract void verifyHouseAuthCode(Map params);
        public abstract void getHouseholdsPhones(String houseId, String userId);
        public abstract void checkOwnerExistedAuth(String houseId);
    }

    /**
     * Offers three ways to reach the same AuthCommunityListRsp bean: by area, by a search Map, or
     * indirectly by first walking the community tree from a parent id.
     */
    interface AuthenticationAreaListModel extends MvpBaseModel{
        Observable<CommunityTreeRsp> getCommunityTree(String parentId);
        Observable<AuthCommunityListRsp> getNearCommunityList(String areaId);
        Observable<AuthCommunityListRsp> getSearchCommunity(Map params);
    }

    interface AuthenticationAreaListView extends MvpBaseView{
        void showGetCommunityTree(CommunityTreeRsp response);
        void showGetNearCommunityList(AuthCommunityListRsp response);
        void showGetSearchCommunity(AuthCommunityListRsp response);
    }

    /**
     * All three requests are protected, so a view in another package cannot call them directly and
     * must go through a subclass or a same-package class.
     */
    abstract class AuthenticationAreaListPresenter extends MvpBasePresenter<AuthenticationAreaListModel,AuthenticationAreaListView>{
        protected abstract void getCommunityTree(String parentId);
        protected abstract void getNearCommunityList(String areaId);
        protected abstract void getSearchCommunity(Map params);
    }

    /**
     * getCertifiedHouses here and in MineModel and LivingPaymentModel shares one signature and one
     * MineMyHouseRsp result, so one implementation can serve all three screens.
     */
    interface MyFamilyModel extends MvpBaseModel{
        Observable<MineMyHouseRsp> getCertifiedHouses();
        Observable<MineMyHouseRsp> getUncertifiedHouses();
        Observable<BaseCommonBean> putCancelCertifyHouse(Map params);
    }

    interface MyFamilyView extends MvpBaseView{
        void showGetCertifiedHouses(MineMyHouseRsp response);
        void showGetUncertifiedHouses(MineMyHouseRsp response);
        void showPutCancelCertifyHouse(BaseCommonBean response);
    }

    abstract class MyFamilyPresenter extends MvpBasePresenter<MyFamilyModel,MyFamilyView>{
        protected abstract void getCertifiedHouses();
        protected abstract void getUncertifiedHouses();
        /**
         * Cancelling takes a Map, while the family removal below takes a single id String; the two
         * differ in how a caller must shape its input.
         */
        protected abstract void putCancelCertifyHouse(Map params);
    }

    interface AddPersonToMyFamilyModel extends MvpBaseModel{
        Observable<AddPersonToMyFamilyRsp> getMyFamily(String houseId);
        /**
         * pageNum is a String, not an int, so any paging arithmetic must parse it first; a
         * non-numeric value is accepted at compile time.
         */
        Observable<AddPersonToMyFamilyRsp> getMyAuditFamily(String houseId,String type,String pageNum);
        Observable<BaseCommonBean> putAddMyFamily(Map params);
        Observable<BaseCommonBean> putAuditMyFamily(Map params);
        Observable<BaseCommonBean> putRemoveMyFamily(String id);
    }

    /**
     * Both list requests answer with AddPersonToMyFamilyRsp, so the separate showGetMyFamily and
     * showGetMyAuditFamily callbacks are what tell the view which list arrived.
     */
    interface AddPersonToMyFamilyView extends MvpBaseView {
        void showGetMyFamily(AddPersonToMyFamilyRsp response);
        void showGetMyAuditFamily(AddPersonToMyFamilyRsp response);
        void showPutAddMyFamily(BaseCommonBean response);
        void showPutAuditMyFamily(BaseCommonBean response);
        void showPutRemoveMyFamily(BaseCommonBean response);
    }

    abstract class AddPersonToMyFamilyPresenter extends MvpBasePresenter<AddPersonToMyFamilyModel,AddPersonToMyFamilyView>{
        protected abstract void getMyFamily(String houseId);
        protected abstract void getMyAuditFamily(String houseId,String type,String pageNum);
        protected abstract void putAddMyFamily(Map params);
        protected abstract void putAuditMyFamily(Map params);
        protected abstract void putRemoveMyFamily(String id);
    }

    interface UserInfoModel extends MvpBaseModel{
        /**
         * Sends a whole MineBean and answers with an UpdataUserInfoRsp, unlike the other calls
         * here, which answer with the shared common beans.
         */
        Observable<UpdataUserInfoRsp> putUserInfor(MineBean userInfo);
        Observable<BaseCommonBean> updatePhone(String phone,String verifyCode);
        /**
         * Returns a BaseCommonBooleanBean, the only boolean-shaped result in this contract,
         * reported back through showPostCheckRegisterPhone.
         */
        Observable<BaseCommonBooleanBean> postCheckRegisterPhone(String telephone);
        Observable<BaseCommonStringBean> getMessageCode(String telephone,String handleType);
        Observable<BaseCommonBean> logout();
    }

    /**
     * Names differ between layers: the model's logout result arrives at showPutLogout, and
     * updatePhone's result at showUpdatePhone.
     */
    interface UserInfoView extends MvpBaseView{
        void showPutUserInfor(UpdataUserInfoRsp response);
        void showUpdatePhone(BaseCommonBean response);
        void showGetMessageCode(BaseCommonStringBean response);
        void showPutLogout(BaseCommonBean response);
        void showPostCheckRegisterPhone(BaseCommonBooleanBean response);
    }

    /**
     * Every request is protected; the presenter's parameter names differ from the model's
     * (mineBean against userInfo, phone against telephone), but types and order match.
     */
    abstract class UserInfoPresenter extends MvpBasePresenter<UserInfoModel,UserInfoView>{
        protected abstract void putUserInfor(MineBean mineBean);
        protected abstract void updatePhone(String telephone,String verifyCode);
        protected abstract void postCheckRegisterPhone(String telephone);
        protected abstract void getMessageCode(String phone,String handleType);
        protected abstract void logout();
    }

    /**
     * The smallest triple, a single request and callback; its body leaves room for more members
     * without changing the existing ones.
     */
    interface MineModel extends MvpBaseModel{
        Observable<MineMyHouseRsp> getCertifiedHouses();

    }

    interface MineView extends MvpBaseView {
        void showGetCertifiedHouses(MineMyHouseRsp response);

    }

    abstract class MinePresenter extends MvpBasePresenter<MineModel,MineView>{
        protected abstract void getCertifiedHouses();

    }
    /**
     * queryCms pairs a String with a Map; the same signature is repeated in
     * CommunityAnnouncementModel.
     */
    interface HomeModel extends MvpBaseModel{
        Observable<HomeBannerRsp> getCmsBanner(Map params);
        Observable<CommunityAnnouncementRsp> queryCms(String ioc, Map params);
        Observable<ChooseCommunityRsp> getCommunityGetChoose();
        /**
         * communityId is an int here and in AreaListModel and SearchAreaListModel, while most
         * other calls take community ids as Strings, so a caller holding a String id must convert
         * it, and a non-numeric id fails at that step.
         */
        Observable<BaseCommonStringBean> putCurrentCommunity(int communityId);
    }

    interface HomeView extends MvpBaseView{
        void showGetCmsBanner(HomeBannerRsp response);
        void showGetQueryCms(CommunityAnnouncementRsp response);
        void showGetCommunityGetChoose(ChooseCommunityRsp response);
        void showPutCurrentCommunity(BaseCommonStringBean response);
    }

    /**
     * Mirrors HomeModel one for one, with no added paging or other argument, so each request's
     * result reaches the view unchanged in shape.
     */
    abstract class HomePresenter extends MvpBasePresenter<HomeModel,HomeView>{
        protected abstract void getCmsBanner(Map params);
        protected abstract void queryCms(String ioc, Map params);
        protected abstract void getCommunityGetChoose();
        protected abstract void putCurrentCommunity(int communityId);
    }
    /**
     * Shares getNearCommunityList with AuthenticationAreaListModel and getCommunityGetChoose and
     * putCurrentCommunity with HomeModel, each with the same signature.
     */
    interface AreaListModel extends MvpBaseModel{
        Observable<AuthCommunityListRsp> getAuthCommunityList();
        Observable<AuthCommunityListRsp> getNearCommunityList(String areaId);
        Observable<ChooseCommunityRsp> getCommunityGetChoose();
        Observable<BaseCommonStringBean> putCurrentCommunity(int communityId);
    }

    /**
     * Both community-list callbacks take AuthCommunityListRsp, so which one fires is what
     * separates an authorised list from a nearby list.
     */
    interface AreaListView extends MvpBaseView{
        void showGetAuthCommunityList(AuthCommunityListRsp response);
        void showGetNearCommunityList(AuthCommunityListRsp response);
        void showGetCommunityGetChoose(ChooseCommunityRsp response);
        void showPutCurrentCommunity(BaseCommonStringBean response);
    }

    abstract class AreaListPresenter extends MvpBasePresenter<AreaListModel,AreaListView>{
        protected abstract void getAuthCommunityList();
        protected abstract void getNearCommunityList(String areaId);
        protected abstract void getCommunityGetChoose();
        protected abstract void putCurrentCommunity(int communityId);
    }

    /**
     * The single parameter is a String tag, and the result is HomeSearchRsp.
     */
    interface SearchModel extends MvpBaseModel{
        Observable<HomeSearchRsp> getSearchList( String appTag);
    }

    interface SearchView extends MvpBaseView{
        void showGetSearchList(HomeSearchRsp response);
    }

    abstract class SearchPresenter extends MvpBasePresenter<SearchModel,SearchView>{
        protected abstract void getSearchList(String appTag);
    }

    /**
     * Pairs a community search with switching the current community, so this screen can both find
     * a community and select it without another contract.
     */
    interface SearchAreaListModel extends MvpBaseModel{
        Observable<AuthCommunityListRsp> getSearchCommunity(Map params);
        Observable<BaseCommonStringBean> putCurrentCommunity(int communityId);
    }

    interface SearchAreaListView extends MvpBaseView{
        void showGetSearchCommunity(AuthCommunityListRsp response);
        void showPutCurrentCommunity(BaseCommonStringBean response);
    }

    abstract class SearchAreaListPresenter extends MvpBasePresenter<SearchAreaListModel,SearchAreaListView>{
        protected abstract void getSearchCommunity(Map params);
        protected abstract void putCurrentCommunity(int communityId);
    }

    /**
     * Declares only the queryCms request, the same signature that HomeModel carries.
     */
    interface CommunityAnnouncementModel extends MvpBaseModel{
        Observable<CommunityAnnouncementRsp> queryCms(String ioc, Map params);
    }

    interface CommunityAnnouncementView extends MvpBaseView{
        void showGetQueryCms(CommunityAnnouncementRsp response);
    }

    abstract class CommunityAnnouncementPresenter extends MvpBasePresenter<CommunityAnnouncementModel,CommunityAnnouncementView>{
        protected abstract void queryCms(String ioc, Map params);
    }

    /**
     * Sends the whole message as one raw Map and reports back a BaseCommonBean through
     * showPostFeedbackSave.
     */
    interface LeaveMessageModel extends MvpBaseModel{
        Observable<BaseCommonBean> feedbackSave(Map params);
    }

    interface LeaveMessageView extends MvpBaseView{
        void showPostFeedbackSave(BaseCommonBean response);
    }

    abstract class LeaveMessagePresenter extends MvpBasePresenter<LeaveMessageModel,LeaveMessageView>{
        protected abstract void feedbackSave(Map params);
    }

    /**
     * Takes the community id apart from the Map, so a caller supplies it separately rather than as
     * a Map entry.
     */
    interface ServiceStationModel extends MvpBaseModel{
        Observable<ServiceStationRsp> getCustomList(String communityId, Map params);
    }

    interface ServiceStationView extends MvpBaseView{
        void showGetCustomList(ServiceStationRsp response);
    }

    abstract class ServiceStationPresenter extends MvpBasePresenter<ServiceStationModel,ServiceStationView>{
        protected abstract void getCustomList(String communityId, Map params);
    }

    interface LivingPaymentModel extends MvpBaseModel{
        Observable<MineMyHouseRsp> getCertifiedHouses();
        /**
         * Takes only houseId, with no page argument.
         */
        Observable<LivingPaymentRsp> getPayInfo(String houseId);
    }

    interface LivingPaymentView extends MvpBaseView{
        void showGetCertifiedHouses(MineMyHouseRsp response);
        /**
         * The page number does not come from the model's response, so the presenter must keep the
         * page it was asked for and pass it here; for example, getPayInfo("h1", 2) should end in
         * showGetPayInfo(response, 2).
         */
        void showGetPayInfo(LivingPaymentRsp response, int page);
    }

    abstract class LivingPaymentPresenter extends MvpBasePresenter<LivingPaymentModel,LivingPaymentView>{
        protected abstract void getCertifiedHouses();
        protected abstract void getPayInfo(String houseId, int page);
    }

    /**
     * Unlike the raw Maps elsewhere, postBilList's body is typed Map<String, Object>, so keys must
     * be Strings while values stay unchecked.
     */
    interface BillModel extends MvpBaseModel{
        Observable<MyHouseListRsp> getMyHouseList(String spaceId);
        Observable<BillBusinessHouseBillRsp> postBilList(Map<String, Object> bodyMap);
    }
    interface BillView extends MvpBaseView{
        void showGetMyHouseList(MyHouseListRsp response);
        /**
         * As with living payment, the page goes alongside the response rather than inside it,
         * letting the view tell which page a result belongs to.
         */
        void showPostBilList(BillBusinessHouseBillRsp response, int page);
    }
    abstract class BillPresenter extends MvpBasePresenter<BillModel,BillView>{

        protected abstract void getMyHouseList(String spaceId);
        /**
         * page is not part of bodyMap's signature, so if the request body needs it the
         * implementation must add it, and it must still hand the same page to showPostBilList.
         */
        protected abstract void postBilList(Map<String, Object> bodyMap, int page);

    }
    /**
     * Mixes Map-based queries (bill history, pay orders) with String-keyed actions (cancel a bill,
     * mail invoices).
     */
    interface BillHistoryModel extends MvpBaseModel{
        Observable<BillHistoryRsp> postBillHistory(Map params);
        Observable<BaseCommonBean> getCancelBill(String serviceUnitBillId);
        /**
         * invoiceIds is one String, so several invoices must be packed into it in whatever form
         * the implementation accepts; nothing here checks the email address format.
         */
        Observable<BaseCommonBean> getSendInvoiceToMail(String invoiceIds, String emailAddress);
        Observable<PayOrderListRsp> getPayOrderList(Map params);
    }
    interface BillHistoryView extends MvpBaseView{
        void showPostBillHistory(BillHistoryRsp response);
        void showGetCancelBill(BaseCommonBean response);
        void showGetSendInvoiceToMail(BaseCommonBean response);
        void showGetPayOrderList(PayOrderListRsp response);
    }
    /**
     * Unlike most presenters here, all four requests are public, so classes in any package can
     * call them directly.
     */
    abstract class BillHistoryPresenter extends MvpBasePresenter<BillHistoryModel,BillHistoryView>{
        public abstract void postBillHistory(Map params);
        public abstract void getCancelBill(String serviceUnitBillId);
        public abstract void getSendInvoiceToMail(String invoiceIds, String emailAddress);
        public abstract void getPayOrderList(Map params);

    }
}
