/*
 * Drives the bill screens of a logged-in resident through Robolectric and checks both what is
 * shown and the server's JSON data afterwards. Most tests log in, open the home screen, tap a tile
 * and pick up the activity it started. They then click rows and wait for the main looper or the
 * background requests to settle. Tests that add payments or orders change data("bills") before any
 * screen loads, so the first request already sees them. pullWhileTheNextPageLoads swaps RxJava's
 * new-thread scheduler for a holding one to force a set order of answers, and always restores it.
 */
package com.cyvofen.sc.client.homecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.homecomponent.activity.BillHistoryActivity;
import com.cyvofen.sc.client.homecomponent.activity.BillListActivity;
import com.cyvofen.sc.client.homecomponent.activity.BillOrderDetailActivity;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.LivingPaymentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Bills, payment history, pay orders, invoices and living payments, from the home screen of a
 * logged-in resident (张伟: houses 1 and 6 in 阳光花园; house 6 has a pay order waiting).
 */
public class BillJobsTest extends AppTestSupport {

    // ---- the jobs ----

    @Test
    public void propertyFeeTileShowsHouseCardsBillGroupsAndTheTotal() {
        BillListActivity bills = openBills();
        // The first house has two house cards: 1 and 6.
        assertEquals(2, ((ViewPager) bills.findViewById(R.id.vp_house)).getAdapter().getCount());
        List<String> texts = visibleTexts(bills);
        assertTrue(texts.toString(), texts.containsAll(List.of("阳光花园一期1号楼1单元101", "业主：张伟", "面积：89.50",
                "物业管理费", "¥ 600.00", "车位管理费", "¥ 301.00")));
        // Every owed bill starts selected.
        assertEquals("¥ 901.00", total(bills));
        assertTrue(bills.findViewById(R.id.bottom_view_bn).isEnabled());
    }

    @Test
    public void selectionOfGroupsAndItemsDrivesTheTotalAndTheOrderReview() {
        BillListActivity bills = openBills();
        RecyclerView groups = bills.findViewById(R.id.rv_list);
        // A group's box toggles all its items: off, then on again.
        click(row(groups, 0).findViewById(R.id.checkbox));
        // Clearing group 0 (600.00) leaves only group 1: 901.00 − 600.00 = 301.00.
        assertEquals("¥ 301.00", total(bills));
        click(row(groups, 0).findViewById(R.id.checkbox));
        assertEquals("¥ 901.00", total(bills));
        click(row(groups, 1).findViewById(R.id.checkbox));
        click(row(groups, 0).findViewById(R.id.checkbox));
        assertEquals("¥ 0.00", total(bills));
        // With nothing chosen the total is zero and the bottom button turns off.
        assertFalse(bills.findViewById(R.id.bottom_view_bn).isEnabled());
        // Opened, a group's items select as a prefix: the second item takes the first with it...
        click(row(groups, 0).findViewById(R.id.top_view));
        click(row(child(groups, 0), 1).findViewById(R.id.checkbox));
        // The group's three items are 200.00 each: taking item 1 takes items 0 and 1, so the total
        // is 400.00.
        assertEquals("¥ 400.00", total(bills));
        assertTrue(visibleTexts(bills).contains("¥ 400.00/"));
        // ...the last takes all; clearing the second clears it and what follows.
        click(row(child(groups, 0), 2).findViewById(R.id.checkbox));
        assertEquals("¥ 600.00", total(bills));
        click(row(child(groups, 0), 1).findViewById(R.id.checkbox));
        // Clearing item 1 also clears item 2, leaving only item 0: 200.00.
        assertEquals("¥ 200.00", total(bills));
        click(row(child(groups, 0), 0).findViewById(R.id.checkbox));
        assertEquals("¥ 0.00", total(bills));
        // Selects items 0 and 1 again (400.00), which is the state the review screen is checked
        // against.
        click(row(child(groups, 0), 1).findViewById(R.id.checkbox));

        // The review screen: the total, the address and one line per chosen group.
        click(bills.findViewById(R.id.bottom_view_bn));
        BillOrderDetailActivity review = started(BillOrderDetailActivity.class);
        List<String> texts = visibleTexts(review);
        assertTrue(texts.toString(), texts.containsAll(List.of("合计：¥ 400.00", "阳光花园一期1号楼1单元101", "物业管理费")));
        // Group 1 was cleared, so it has no line on the review.
        assertFalse(texts.contains("车位管理费"));
        // Its pay button is the first commit's placeholder.
        click(review.findViewById(R.id.bottom_view_bn));
        // The toast text is the button's id name.
        assertEquals("bottom_view_bn", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHouseWithAnUnpaidOrderAsksToGoToItAndTheOrderCanBeCancelled() {
        BillListActivity bills = openBills();
        ((ViewPager) bills.findViewById(R.id.vp_house)).setCurrentItem(1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("您存在未支付订单"), bills);
        // The locked group is cleared: only the other group counts.
        assertEquals("¥ 35.20", total(bills));
        assertTrue(visibleTexts(bills).contains("存在未支付订单"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));

        BillHistoryActivity history = started(BillHistoryActivity.class);
        // The dialog opens the history at house 6's order page, index 1, rather than the payments
        // page.
        assertEquals("6", history.getIntent().getStringExtra("houseId"));
        assertEquals(1, ((ViewPager) history.findViewById(R.id.viewpager)).getCurrentItem());
        waitUntil(() -> visibleTexts(history).contains("订单状态：待支付"), history);
        List<String> texts = visibleTexts(history);
        assertTrue(texts.toString(), texts.containsAll(List.of("支付订单", "TZ2024061020003804600", "¥ 600.00", "订单状态：已取消")));

        RecyclerView orders = pageList(history, 1);
        click(row(orders, 0).findViewById(R.id.tv_cancle_order));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask).contains("确定取消订单？"));
        click(ask.findViewById(R.id.btn_ok));
        waitUntil(() -> !visibleTexts(history).contains("订单状态：待支付"), history);
        // The cancel went through to the server data, and the list reloaded without the pending
        // order.
        assertEquals("CANCELED", order("TZ2024061020003804600").get("payOrderStatus").getAsString());
        assertEquals(2, orders.getAdapter().getItemCount());
    }

    @Test
    public void paymentHistoryIsPagedByTwentyRefreshesAndRowsOpen() throws InterruptedException {
        JsonArray payments = data("bills").getAsJsonArray("payments");
        for (int i = 1; i <= 23; i++) {
            // 23 extra payments, one day apart, with totals of 11 to 33. With the 2 already stored
            // that makes 25, which is more than one page of 20.
            payments.add(payment("JF2023" + (1000 + i), 1_600_000_000_000L + i * 86_400_000L, 10 + i));
        }
        BillListActivity bills = openBills();
        click(bills.findViewById(R.id.tv_bill_history));
        BillHistoryActivity history = started(BillHistoryActivity.class);
        assertEquals(0, ((ViewPager) history.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView rows = pageList(history, 0);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0, history);
        // Newest first, 20 to a page; scrolling to the end fetches the rest (2 + 23 = 25).
        assertTrue(visibleTexts(history).containsAll(List.of("缴费历史", "JF202404100002", "¥ 451.50", "支付方式：支付宝")));
        assertEquals(20, rows.getAdapter().getItemCount());
        // Scrolling to the last of the 20 rows triggers the request for the next page, which
        // brings the remaining 5.
        rows.scrollToPosition(19);
        waitUntil(() -> rows.getAdapter().getItemCount() == 25, history);

        // A row opens to its fee lines.
        click(row(rows, 0).findViewById(R.id.iv_open_child_list));
        // The fee lines are in a nested list that is hidden until the row's open icon is tapped.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.child_list).getVisibility());
        assertTrue(visibleTexts(history).contains("车位管理费"));

        // Pull to refresh: the first page again, with what was paid since.
        payments.add(payment("JF209901010001", 4_000_000_000_000L, 99));
        // (what SwipeRefreshLayout calls on its listener, the fragment, when pulled)
        ((SwipeRefreshLayout.OnRefreshListener) page(history, 0)).onRefresh();
        // A refresh replaces the list with the first page only, so the count drops back from 25 to
        // 20.
        waitUntil(() -> rows.getAdapter().getItemCount() == 20 && visibleTexts(history).contains("JF209901010001"), history);
        // Pulled while the next page is on its way, it shows the first page; the late page is dropped.
        pullWhileTheNextPageLoads(history, 0);
        assertEquals(20, rows.getAdapter().getItemCount());
        // Row 0 still holds the newest payment, so the late next page did not replace or extend
        // the refreshed list.
        assertTrue(visibleTexts(row(rows, 0)).contains("JF209901010001"));
    }

    @Test
    public void payOrdersPulledWhileTheNextPageLoadsShowTheFirstPage() throws InterruptedException {
        JsonArray orders = data("bills").getAsJsonArray("orders");
        for (int i = 1; i <= 20; i++) {
            // Deep copies, so that editing them leaves the stored order untouched. They are dated
            // before 1_600_000_000_000, one day apart, so they sort after the stored orders.
            JsonObject older = order("TZ2024050820003801200").deepCopy();
            older.addProperty("orderNo", "TZ2023" + (1000 + i));
            older.addProperty("createdTime", 1_600_000_000_000L - i * 86_400_000L);
            orders.add(older);
        }
        loginAs("13800000001", "abc12345");
        // Builds the history screen straight from an intent naming house 6 and the orders page,
        // skipping the bill list.
        BillHistoryActivity history = Robolectric.buildActivity(BillHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BillHistoryActivity.class).putExtra("houseId", "6").putExtra("index", 1)).setup().get();
        RecyclerView rows = pageList(history, 1);
        waitUntil(() -> rows.getAdapter().getItemCount() == 20, history);
        pullWhileTheNextPageLoads(history, 1);
        assertEquals(20, rows.getAdapter().getItemCount());
        // The pending order is the newest, so row 0 shows it after the refresh wins.
        assertTrue(visibleTexts(row(rows, 0)).contains("TZ2024061020003804600"));
    }

    @Test
    public void anElectronicInvoiceIsMailedToACheckedAddress() {
        BillListActivity bills = openBills();
        click(bills.findViewById(R.id.tv_bill_history));
        BillHistoryActivity history = started(BillHistoryActivity.class);
        RecyclerView rows = pageList(history, 0);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2, history);

        // The blank check runs before the address check, so an empty field gives its own message.
        assertEquals("输入内容不能为空", mailInvoice(rows, ""));
        assertEquals("请检查邮箱是否正确", mailInvoice(rows, "zhang.example.com"));
        assertEquals("请检查邮箱是否正确", mailInvoice(rows, "zhang@"));
        // A rejected address sends nothing: the server has recorded no mail yet.
        assertEquals(0, data("bills").getAsJsonArray("invoiceMails").size());
        // The spaces around the address are trimmed before it is sent, as the stored mail shows.
        mailInvoice(rows, " zhang@example.com ");
        waitForToast("已发送", history);
        JsonObject sent = data("bills").getAsJsonArray("invoiceMails").get(0).getAsJsonObject();
        // Row 0 is the newest payment, whose invoice id is INV-7002.
        assertEquals("INV-7002", sent.get("invoiceId").getAsString());
        assertEquals("zhang@example.com", sent.get("mail").getAsString());
    }

    @Test
    public void livingPaymentShowsBalancesPerHouseAndOpensThePaymentMiniProgram() {
        HomeActivity home = loggedInHome();
        TabLayout tabs = home.findViewById(R.id.tablayout);
        // The living-payment tile is only in the tile list of the second tab.
        click(tabs.getTabAt(1).view);
        clickText(home.findViewById(R.id.rv_tab), "生活缴费");
        LivingPaymentActivity living = started(LivingPaymentActivity.class);
        waitUntil(() -> visibleTexts(living).contains("余额 ¥86.50"), living);
        List<String> texts = visibleTexts(living);
        assertTrue(texts.toString(), texts.containsAll(List.of("阳光花园一期1号楼1单元101", "燃气", "水费", "余额 ¥120.00",
                "户名：张伟")));
        // An account without a balance shows "--" in place of an amount.
        assertEquals("余额 ¥--", balance(living, 3));
        // The second house has only a water account.
        ((ViewPager) living.findViewById(R.id.vp_house)).setCurrentItem(1);
        waitUntil(() -> "余额 ¥15.30".equals(balance(living, 1)), living);
        // The second house has no account at position 0, so its balance shows "--".
        assertEquals("余额 ¥--", balance(living, 0));

        // Paying opens WeChat's mini program; WeChat's SDK finds no WeChat on this device.
        ShadowLog.clear();
        click(row(living.findViewById(R.id.list), 4).findViewById(R.id.tv_pay));
        assertTrue(weChatRefused());
    }

    @Test
    public void propertyFeeMiniProgramTileOpensItOnEachTapAndKeepsItsPath() {
        HomeActivity home = loggedInHome();
        RecyclerView tiles = home.findViewById(R.id.rv_tab);
        HomeDataBean tile = null;
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData()) {
            if ("物业费小程序".equals(((HomeDataBean) o).getName())) {
                tile = (HomeDataBean) o;
            }
        }
        // Two taps: the second checks that the first did not break the tile for later use.
        for (int tap = 0; tap < 2; tap++) {
            ShadowLog.clear();
            clickText(home.findViewById(R.id.rv_tab), "物业费小程序");
            assertTrue(weChatRefused());
        }
        // The token, community, area and open id go with each call; the cached tile keeps its path.
        assertEquals("/pages/index/index", tile.getMiniParamsBean().getPath());
        // Both taps leave the app through the SDK call only; no activity was started inside the
        // app.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers ----

    private HomeActivity loggedInHome() {
        loginAs("13800000001", "abc12345");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the login's community, id 101, to be stored and for its name to be shown, so
        // tiles act for that community.
        waitUntil(() -> SharedPreferenceHelper.getID() == 101 && visibleTexts(home).contains("阳光花园"), home);
        return home;
    }

    /** The property-fee tile of the home screen, to the first house's bills. */
    private BillListActivity openBills() {
        HomeActivity home = loggedInHome();
        clickText(home.findViewById(R.id.rv_common_client), "物业缴费");
        BillListActivity bills = started(BillListActivity.class);
        // The parking-fee row appears only after the bill groups have loaded.
        waitUntil(() -> visibleTexts(bills).contains("车位管理费"), bills);
        return bills;
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran; the idle then runs whatever
        // the click posted to the main looper.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and lays out first; otherwise findViewHolderForAdapterPosition returns null for
        // rows that are off screen.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static RecyclerView child(RecyclerView groups, int group) {
        // Each group row holds its own nested list of items.
        return row(groups, group).findViewById(R.id.child_list);
    }

    private static String total(BillListActivity bills) {
        return ((TextView) bills.findViewById(R.id.tv_total_money)).getText().toString();
    }

    /**
     * Scrolls the page's list to its end, which asks for the next page, and pulls to refresh before
     * that page comes; the refresh's answer comes first. (The requests are held, then sent newest
     * first; their answers are then shown.)
     */
    private static void pullWhileTheNextPageLoads(BillHistoryActivity history, int index) throws InterruptedException {
        // Requests are pushed on the head, so poll takes the newest first: the refresh runs before
        // the next-page request made earlier.
        Deque<Runnable> held = new ArrayDeque<>();
        Scheduler holding = Schedulers.from(command -> {
            synchronized (held) {
                held.push(command);
            }
        });
        // Every Schedulers.newThread() in the code under test now returns the holding scheduler,
        // so nothing runs until the requests thread drains it.
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> holding);
        try {
            RecyclerView rows = pageList(history, index);
            // Scrolling to the last row triggers the next-page request, which is held and not yet
            // sent.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((SwipeRefreshLayout.OnRefreshListener) page(history, index)).onRefresh();
            Thread requests = new Thread(() -> {
                // The loop polls until the queue is empty, so work queued while a request runs is
                // also run.
                for (Runnable next; (next = poll(held)) != null; ) {
                    next.run();
                }
            });
            requests.start();
            // Joins before the finally, so every held request has run before the scheduler is
            // restored.
            requests.join();
        } finally {
            // Restores the default scheduler even if something fails, so later tests do not hold
            // their requests forever.
            RxJavaHooks.setOnNewThreadScheduler(null);
        }
        // Answers were posted back to the main looper; this idle delivers them in the order they
        // were posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Runnable poll(Deque<Runnable> held) {
        synchronized (held) {
            // Synchronized with the push in the holding scheduler, because requests can be queued
            // from the requests thread while it drains.
            return held.poll();
        }
    }

    private static Object page(BillHistoryActivity history, int index) {
        ViewPager pager = history.findViewById(R.id.viewpager);
        // The same object is used both as the page's Fragment and as its refresh listener.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView pageList(BillHistoryActivity history, int index) {
        // Each page's fragment holds its own list under the same id.
        return ((Fragment) page(history, index)).getView().findViewById(R.id.recyclerview);
    }

    /** Asks to mail the newest payment's invoice to the address; returns the toast that answers. */
    private static String mailInvoice(RecyclerView rows, String address) {
        // Clears earlier toasts, so a check that raises no toast returns null rather than an old
        // text.
        ShadowToast.reset();
        click(row(rows, 0).findViewById(R.id.tv_down_load_invoice));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText(address);
        // Submits the address typed into the dialog.
        click(dialog.findViewById(R.id.tv_quit_btn));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String balance(LivingPaymentActivity living, int position) {
        TextView balance = row(living.findViewById(R.id.list), position).findViewById(R.id.tv_balance);
        // Returns null when the balance view is hidden, which tells a hidden balance apart from
        // "--".
        return balance.getVisibility() == View.VISIBLE ? balance.getText().toString() : null;
    }

    private static JsonObject payment(String keyNo, long dealTime, double total) {
        JsonObject p = new JsonObject();
        p.addProperty("keyNo", keyNo);
        // Every added payment belongs to house 1, so it shows on the first house's history.
        p.addProperty("houseId", 1);
        p.addProperty("dealTime", dealTime);
        p.addProperty("total", total);
        p.addProperty("payMode", "微信支付");
        p.add("list", new JsonArray());
        return p;
    }

    private static JsonObject order(String orderNo) {
        for (com.google.gson.JsonElement e : data("bills").getAsJsonArray("orders")) {
            if (orderNo.equals(e.getAsJsonObject().get("orderNo").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // Fails the test if no order has that number.
        throw new AssertionError(orderNo);
    }

    private static List<String> texts(Dialog dialog) {
        // The decor view covers the dialog's whole window, title and buttons included.
        return visibleTexts(dialog.getWindow().getDecorView());
    }

}
