/*
 * Stands in for the app backend's finance calls (part of the stub backend, see StubBackend): the
 * user's houses with bills (group/finance/api/bill/house/my-house-list), a house's owed bills by
 * fee group (app/bill/list), its payment history (app/bill/history), its pay orders
 * (payOrder/list), cancelling one (payOrder/cancel) and mailing a payment's electronic invoice
 * (payOrder/sendInvoiceToMail); and the utility payment service's balances
 * (https://payment.example/api/v1/findPayInfo) of the houses that FamilyCalls' myfamily/myhouse
 * lists (by houseCode). No call takes a payment: what is owed stays owed.
 * Data: the "bills" key of data.json: houses (with the userOpenIds bound to each; ids and codes
 * as in the "family" data), bills (owed, by house and fee group), payments (paid, with their fee lines and invoice), orders (pay orders
 * over bills: PAYING, PAID or CANCELED), utilities (balances by houseCode) and invoiceMails (what
 * sendInvoiceToMail sent, appended by it).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Registers routes that read and update the shared "bills" JSON object, each locking it while it
 * walks or changes the data. House-scoped calls go through myHouse, which finds the house by id
 * and fails unless the caller's userOpenId is among that house's userOpenIds; the house list uses
 * the same membership test, together with the communityExtId query. The bill list groups a house's
 * owed bills by fee group, sorted by start date, and marks a bill as held when payingOrderOf finds
 * a PAYING order naming it, which also locks its group; orderView rebuilds each order's amount and
 * group summaries from the bills it names, rounding to cents. Cancelling changes only PAYING
 * orders to CANCELED, and the invoice mail call checks the address pattern before appending a
 * record to invoiceMails. The findPayInfo route is open and returns copies of the utility balances
 * stored under the placeId.
 */
final class BillCalls {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private BillCalls() {
    }

    static void register(StubBackend b) {
        JsonObject bills = b.core().data("bills");

        b.on("GET", "/group/finance/api/bill/house/my-house-list", req -> {
            int communityId = req.queryInt("communityExtId", 0);
            String user = Core.str(req.user(), "userOpenId");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (bills) {
                for (JsonObject house : objects(bills, "houses")) {
                    if (house.get("communityExtId").getAsInt() == communityId && isMember(house, user)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("houseId", house.get("houseId").getAsInt());
                        m.put("roomAddress", Core.str(house, "roomAddress"));
                        m.put("ownerNames", Core.str(house, "ownerNames"));
                        m.put("acreage", Core.str(house, "acreage"));
                        list.add(m);
                    }
                }
            }
            return Core.ok(list);
        });

        b.on("POST", "/group/finance/api/app/bill/list", req -> {
            JsonObject body = req.jsonObject();
            synchronized (bills) {
                JsonObject house = myHouse(bills, req, body.get("houseId").getAsInt());
                int houseId = house.get("houseId").getAsInt();
                // Owed bills of the house by fee group, in the order the groups first appear; a
                // group is locked (isPay 1, reason 3) while a PAYING order holds any of its bills.
                Map<Long, List<JsonObject>> groups = new LinkedHashMap<>();
                for (JsonObject bill : objects(bills, "bills")) {
                    if (bill.get("houseId").getAsInt() == houseId) {
                        groups.computeIfAbsent(bill.get("groupFeeItemId").getAsLong(), k -> new ArrayList<>()).add(bill);
                    }
                }
                List<Map<String, Object>> data = new ArrayList<>();
                for (List<JsonObject> group : groups.values()) {
                    group.sort(Comparator.comparingLong(o -> o.get("feeStartDate").getAsLong()));
                    int groupPay = 0;
                    int groupFrozen = 0;
                    double total = 0;
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (JsonObject bill : group) {
                        int isPay = payingOrderOf(bills, bill.get("billId").getAsLong()) != null ? 1 : 0;
                        int isFrozen = bill.has("isFrozen") ? bill.get("isFrozen").getAsInt() : 0;
                        groupPay |= isPay;
                        groupFrozen |= isFrozen;
                        total += bill.get("owedAmount").getAsDouble();
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("billId", bill.get("billId").getAsLong());
                        item.put("accountingDate", bill.get("accountingDate").getAsLong());
                        item.put("feeStartDate", bill.get("feeStartDate").getAsLong());
                        item.put("feeDeadLineDate", bill.get("feeDeadLineDate").getAsLong());
                        item.put("owedAmount", bill.get("owedAmount").getAsDouble());
                        item.put("isPay", isPay);
                        item.put("isFrozen", isFrozen);
                        item.put("frozenReason", isPay == 1 ? "存在未支付订单" : Core.str(bill, "frozenReason"));
                        items.add(item);
                    }
                    JsonObject first = group.get(0);
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("groupFeeItemId", first.get("groupFeeItemId").getAsLong());
                    g.put("groupFeeItemName", Core.str(first, "groupFeeItemName"));
                    g.put("feeTotal", Math.round(total * 100) / 100.0);
                    g.put("isPay", groupPay);
                    g.put("isFrozen", groupFrozen);
                    g.put("frozenReason", groupPay == 1 ? 3 : groupFrozen == 1 ? 1 : 0);
                    g.put("list", items);
                    data.add(g);
                }
                return Core.ok(data);
            }
        });

        b.on("POST", "/group/finance/api/app/bill/history", req -> {
            JsonObject body = req.jsonObject();
            int pageIndex = body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 0;
            int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
            List<JsonObject> list = new ArrayList<>();
            synchronized (bills) {
                int houseId = myHouse(bills, req, body.get("houseId").getAsInt()).get("houseId").getAsInt();
                for (JsonObject payment : objects(bills, "payments")) {
                    if (payment.get("houseId").getAsInt() == houseId) {
                        list.add(payment.deepCopy());
                    }
                }
            }
            // Newest first; BillHistoryRsp reads one page as data.
            list.sort((x, y) -> Long.compare(y.get("dealTime").getAsLong(), x.get("dealTime").getAsLong()));
            return Core.ok(Core.slice(list, pageIndex, pageSize));
        });

        b.on("GET", "/group/finance/api/payOrder/list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (bills) {
                int houseId = myHouse(bills, req, Integer.parseInt(req.query("houseId"))).get("houseId").getAsInt();
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject order : objects(bills, "orders")) {
                    if (order.get("houseId").getAsInt() == houseId) {
                        orders.add(order);
                    }
                }
                orders.sort((x, y) -> Long.compare(y.get("createdTime").getAsLong(), x.get("createdTime").getAsLong()));
                for (JsonObject order : orders) {
                    list.add(orderView(bills, order));
                }
            }
            return Core.page(list, req.queryInt("pageIndex", 0), req.queryInt("pageSize", 20));
        });

        b.on("GET", "/group/finance/api/payOrder/cancel", req -> {
            String orderNo = req.query("orderId");
            synchronized (bills) {
                for (JsonObject order : objects(bills, "orders")) {
                    if (order.get("orderNo").getAsString().equals(orderNo)) {
                        myHouse(bills, req, order.get("houseId").getAsInt());
                        if (!"PAYING".equals(Core.str(order, "payOrderStatus"))) {
                            throw new Core.Fail("ORDER_STATUS_ERROR", "订单当前状态不能取消");
                        }
                        long now = System.currentTimeMillis();
                        order.addProperty("payOrderStatus", "CANCELED");
                        order.addProperty("cancelTime", now);
                        order.addProperty("updatedTime", now);
                        return Core.ok(null);
                    }
                }
            }
            throw new Core.Fail("ORDER_NOT_EXIST", "订单不存在");
        });

        b.on("GET", "/group/finance/api/payOrder/sendInvoiceToMail", req -> {
            String invoiceId = req.query("invoiceId");
            String mail = req.query("mail");
            if (mail == null || !EMAIL.matcher(mail).matches()) {
                throw new Core.Fail("MAIL_INVALID", "邮箱格式不正确");
            }
            synchronized (bills) {
                for (JsonObject payment : objects(bills, "payments")) {
                    if (invoiceId != null && invoiceId.equals(Core.str(payment, "invoiceId"))) {
                        myHouse(bills, req, payment.get("houseId").getAsInt());
                        JsonObject sent = new JsonObject();
                        sent.addProperty("invoiceId", invoiceId);
                        sent.addProperty("mail", mail);
                        sent.addProperty("userOpenId", Core.str(req.user(), "userOpenId"));
                        sent.addProperty("sentTime", System.currentTimeMillis());
                        Core.arr(bills, "invoiceMails").add(sent);
                        return Core.ok(null);
                    }
                }
            }
            throw new Core.Fail("INVOICE_NOT_EXIST", "发票不存在");
        });

        // The utility company's payment service: balances of the accounts at a place (house code).
        b.onOpen("GET", "/api/v1/findPayInfo", req -> {
            String placeId = req.query("placeId");
            List<JsonObject> list = new ArrayList<>();
            synchronized (bills) {
                JsonObject utilities = bills.has("utilities") ? bills.getAsJsonObject("utilities") : new JsonObject();
                if (placeId != null && utilities.has(placeId)) {
                    for (JsonElement e : utilities.getAsJsonArray(placeId)) {
                        list.add(e.getAsJsonObject().deepCopy());
                    }
                }
            }
            return Core.ok(list);
        });
    }

    /** A pay order as PayOrderListRsp reads it: amount and per-fee-group summary from its bills. */
    private static Map<String, Object> orderView(JsonObject bills, JsonObject order) {
        Map<Long, Map<String, Object>> summary = new LinkedHashMap<>();
        double amount = 0;
        for (JsonElement id : order.getAsJsonArray("billIds")) {
            JsonObject bill = bill(bills, id.getAsLong());
            if (bill == null) {
                continue;
            }
            double owed = bill.get("owedAmount").getAsDouble();
            amount += owed;
            Map<String, Object> s = summary.computeIfAbsent(bill.get("groupFeeItemId").getAsLong(), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("groupFeeItemId", k);
                m.put("groupFeeItemName", Core.str(bill, "groupFeeItemName"));
                m.put("feeStartDate", bill.get("feeStartDate").getAsLong());
                m.put("feeDeadlineDate", bill.get("feeDeadLineDate").getAsLong());
                m.put("totalAmount", 0.0);
                return m;
            });
            s.put("feeStartDate", Math.min((Long) s.get("feeStartDate"), bill.get("feeStartDate").getAsLong()));
            s.put("feeDeadlineDate", Math.max((Long) s.get("feeDeadlineDate"), bill.get("feeDeadLineDate").getAsLong()));
            s.put("totalAmount", Math.round(((Double) s.get("totalAmount") + owed) * 100) / 100.0);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", order.get("id").getAsLong());
        m.put("orderNo", Core.str(order, "orderNo"));
        m.put("areaId", order.get("areaId").getAsInt());
        m.put("houseId", order.get("houseId").getAsInt());
        m.put("userOpenId", Core.str(order, "userOpenId"));
        m.put("payOrderStatus", Core.str(order, "payOrderStatus"));
        m.put("orderAmount", Math.round(amount * 100) / 100.0);
        m.put("receiveAmount", 0);
        m.put("thirdPartyOrderNo", "0");
        m.put("createdTime", order.get("createdTime").getAsLong());
        m.put("updatedTime", order.has("updatedTime") ? order.get("updatedTime").getAsLong() : order.get("createdTime").getAsLong());
        m.put("cancelTime", order.has("cancelTime") ? order.get("cancelTime").getAsLong() : 0L);
        m.put("payOrderDetailList", new ArrayList<>());
        m.put("summaryList", new ArrayList<>(summary.values()));
        return m;
    }

    /** The PAYING order that holds the bill, or null. */
    private static JsonObject payingOrderOf(JsonObject bills, long billId) {
        for (JsonObject order : objects(bills, "orders")) {
            if ("PAYING".equals(Core.str(order, "payOrderStatus"))) {
                for (JsonElement id : order.getAsJsonArray("billIds")) {
                    if (id.getAsLong() == billId) {
                        return order;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject bill(JsonObject bills, long billId) {
        for (JsonObject bill : objects(bills, "bills")) {
            if (bill.get("billId").getAsLong() == billId) {
                return bill;
            }
        }
        return null;
    }

    /** The house, if the caller is bound to it; otherwise the call fails. */
    private static JsonObject myHouse(JsonObject bills, StubBackend.Req req, int houseId) throws Core.Fail {
        String user = Core.str(req.user(), "userOpenId");
        for (JsonObject house : objects(bills, "houses")) {
            if (house.get("houseId").getAsInt() == houseId) {
                if (!isMember(house, user)) {
                    throw new Core.Fail("HOUSE_NOT_BOUND", "您未认证该房屋");
                }
                return house;
            }
        }
        throw new Core.Fail("HOUSE_NOT_EXIST", "房屋不存在");
    }

    private static boolean isMember(JsonObject house, String userOpenId) {
        for (JsonElement e : Core.arr(house, "userOpenIds")) {
            if (e.getAsString().equals(userOpenId)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        return Core.objects(Core.arrOrEmpty(o, key));
    }
}
