/*
 * Robolectric tests that open two pop-up selectors over a bare activity, click through their
 * nested RecyclerView lists and check both the string each selector hands back and that the window
 * closes afterwards. setUp gives every test a resumed activity whose whole content is one 100×100
 * anchor view. latestPopup drains the main looper before fetching the window so that posted show
 * and layout work has run. floor and unit build the project beans the three-list selector reads,
 * and both tests append their callback output to the shared calls list.
 */
package com.meltavel.sc.componentservice.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.ProjectsListRsp;
import com.meltavel.sc.componentservice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The offered pop-up windows open under their anchor and hand the chosen entry back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class PopupWindowsTest {
    private AppCompatActivity activity;
    private View anchor;
    /**
     * Holds each callback result as one string; JUnit makes a new test instance per test, so every
     * test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the anchor is attached
        // to a live window the pop-up can show against.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor, new FrameLayout.LayoutParams(100, 100));
        // Runs queued main-looper work so the anchor is laid out before any pop-up is shown under
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the most recently shown pop-up of the application, so it must be called right
     * after the show it is meant to find.
     */
    private static PopupWindow latestPopup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ProjectsListRsp.DataBean.FloorInfoListBean floor(String id, String no, String name,
            ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean... units) {
        // The varargs units are copied into a mutable list; calling with no units gives an empty
        // list rather than null.
        ProjectsListRsp.DataBean.FloorInfoListBean f = new ProjectsListRsp.DataBean.FloorInfoListBean();
        f.setId(id);
        f.setFloorNo(no);
        f.setFloorName(name);
        f.setFloorUnitInfoResList(new ArrayList<>(Arrays.asList(units)));
        return f;
    }

    private static ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean unit(String id, String floorId, String no, String name) {
        ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean u = new ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean();
        u.setId(id);
        u.setFloorId(floorId);
        u.setUnitNo(no);
        u.setUnitName(name);
        return u;
    }

    @Test
    public void threeListPopWindowHandsBackProjectFloorAndUnit() {
        ProjectsListRsp.DataBean project = new ProjectsListRsp.DataBean();
        project.setId("p1");
        project.setAreaName("阳光小区");
        project.setChecked(true);
        // The first floor is a blank-id "all" entry with no units; the second has id f3 and two
        // units, the first of which is again a blank-id "all" entry.
        project.setFloorInfoList(new ArrayList<>(Arrays.asList(
                floor("", "", "全部"),
                floor("f3", "3", "栋", unit("", "f3", "", "全部"), unit("u1", "f3", "1", "单元")))));

        ThreeListPopWindow pop = new ThreeListPopWindow(activity);
        pop.setCallBack((projectId, buildingId, unitId, name) -> calls.add(projectId + "|" + buildingId + "|" + unitId + "|" + name));
        // Opened with the second project checked: the lists and the result are that project's.
        ProjectsListRsp.DataBean all = new ProjectsListRsp.DataBean();
        all.setAreaName("全部");
        // The unchecked "all" project comes first, so the towers shown must come from the checked
        // second project.
        pop.setmPopupWindowData(new ArrayList<>(Arrays.asList(all, project)));
        pop.showPopupWindow(anchor);
        PopupWindow window = latestPopup();
        assertTrue(window.isShowing());

        RecyclerView towers = window.getContentView().findViewById(R.id.tower_list);
        assertEquals(2, towers.getAdapter().getItemCount());
        // The second tower row is floor f3; clicking it fills the unit list, and the idle lets
        // that new list be laid out before its rows are read.
        towers.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView units = window.getContentView().findViewById(R.id.element_list);
        assertEquals(2, units.getAdapter().getItemCount());
        units.getChildAt(1).performClick();

        // The name is built as area, then floor number plus name, then unit number plus name,
        // joined by "-": "3"+"栋" and "1"+"单元" give "阳光小区-3栋-1单元".
        assertEquals(Arrays.asList("p1|f3|u1|阳光小区-3栋-1单元"), calls);
        // Choosing a unit also closes the window.
        assertFalse(window.isShowing());
    }

    @Test
    public void customSelectPopupWindowHandsBackTheLeaf() {
        List<CustomSelectPopupWindow.DataBean> data = new ArrayList<>(Arrays.asList(
                new CustomSelectPopupWindow.DataBean("1", "", "物业"),
                new CustomSelectPopupWindow.DataBean("2", "", "保洁"),
                new CustomSelectPopupWindow.DataBean("3", "1", "客服")));
        CustomSelectPopupWindow pop = new CustomSelectPopupWindow(activity, anchor, data, "部门",
                (id, content) -> calls.add(id + "|" + content));
        pop.show();
        PopupWindow window = latestPopup();
        assertTrue(window.isShowing());

        // Each row of this outer list is a column holding its own rv_custom list of entries.
        RecyclerView columns = window.getContentView().findViewById(R.id.rv_custom_select_content);
        RecyclerView first = columns.getChildAt(0).findViewById(R.id.rv_custom);
        assertEquals(3, first.getAdapter().getItemCount());
        first.getChildAt(1).performClick();
        // Clicking the second entry adds a column; the idle binds that column before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, columns.getAdapter().getItemCount());
        RecyclerView second = columns.getChildAt(1).findViewById(R.id.rv_custom);
        second.getChildAt(1).performClick();

        // Only the final pick reaches the callback, as its id and name joined by "|".
        assertEquals(Arrays.asList("3|客服"), calls);
        assertFalse(window.isShowing());
    }
}
