/*
 * Robolectric tests of the chat module's pickers and list adapters: the map chooser dialog, the
 * point-of-interest list, the evaluation-label rows, the numbered customer questions and the
 * payment popup. Each adapter's views are built straight from getView or onBindViewHolder, or laid
 * out by hand so that rows exist. Taps are then checked against what the adapters emit through
 * their subscriptions or listeners.
 */
package com.taldetor.yjk.yunxin.ui.adapter;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.yjk.R;
import com.taldetor.yjk.ui.MainActivity;
import com.taldetor.yjk.yunxin.model.CustomerQuestionModel;
import com.taldetor.yjk.yunxin.model.EvaluateLabel;
import com.taldetor.yjk.yunxin.ui.widget.CustomerPopuWindow;
import com.taldetor.yjk.yunxin.ui.widget.MapSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImPickersTest {

    /**
     * A fresh MainActivity for each test, used only as the Context for the views under test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void layout(View view) {
        // A RecyclerView has no child rows until it is measured and laid out. The width is exactly
        // 1080 and the height at most 1920, so getChildAt can reach the rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void mapSelectDialogReportsTheTappedMapAndCancels() {
        MapSelectDialog dialog = new MapSelectDialog(activity, new ArrayList<>(Arrays.asList("百度地图", "高德地图")));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> taps = new ArrayList<>();
        // Subscribing before any tap. The dialog emits the position of the tapped map, so tapping
        // row 1 gives [1].
        dialog.getOnClick().subscribe(taps::add);
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals("高德地图", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), taps);

        // Clicked once the dialog is on screen, and idled after: ButterKnife's debouncing then
        // takes clicks again.
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static PoiInfo poi(String name, String address) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        poi.address = address;
        return poi;
    }

    @Test
    public void aroundPoiAdapterMarksOnlyTheSelectedPlace() {
        AroundPoiAdapter adapter = new AroundPoiAdapter(activity, new ArrayList<>());
        FrameLayout parent = new FrameLayout(activity);
        // The second argument selects index 1. The second place's address is only spaces, and its
        // address line is hidden as if empty.
        adapter.setNewList(Arrays.asList(poi("科技园", "南山区科苑路"), poi("海岸城", "  ")), 1);
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertEquals(View.GONE, first.findViewById(R.id.ivMLISelected).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.ivMLISelected).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvMLIPoiAddress).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tvMLIPoiAddress).getVisibility());

        // Moving the selection clears the mark of a recycled row.
        adapter.setNewList(0);
        // Each row is rebuilt from the other row's view as convertView. The mark must be set or
        // cleared on every bind, not only on fresh views.
        assertEquals(View.VISIBLE, adapter.getView(0, second, parent).findViewById(R.id.ivMLISelected).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, first, parent).findViewById(R.id.ivMLISelected).getVisibility());
    }

    @Test
    public void evaluateLabelRowShowsOnlyItsOwnLabelsLevel() {
        List<String> levels = Arrays.asList("很好", "一般", "不好");
        EvaluateLabelAdapter adapter = new EvaluateLabelAdapter();
        adapter.setData(Arrays.asList(new EvaluateLabel("服务态度", levels), new EvaluateLabel("专业水平", levels)));
        // One holder is bound to both labels in turn, as happens when a row is recycled.
        EvaluateLabelAdapter.MyBaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        layout(row.itemView);
        RecyclerView rvLevel = row.itemView.findViewById(R.id.rv_level);
        // Chooses level 1, "一般", for the first label.
        rvLevel.getChildAt(1).performClick();
        // The row is recycled for the next label, which has no level chosen yet.
        adapter.onBindViewHolder(row, 1);
        layout(row.itemView);
        for (int i = 0; i < levels.size(); i++) {
            assertEquals(View.INVISIBLE, rvLevel.getChildAt(i).findViewById(R.id.iv_choice).getVisibility());
        }
        // The choice is kept per label in getChoiceItems, keyed by the label item. Binding label 0
        // again restores its mark at index 1.
        adapter.onBindViewHolder(row, 0);
        layout(row.itemView);
        assertEquals(View.VISIBLE, rvLevel.getChildAt(1).findViewById(R.id.iv_choice).getVisibility());
        assertEquals("一般", adapter.getChoiceItems().get(adapter.getItem(0)));
    }

    @Test
    public void customerQuestionAdapterNumbersQuestionsAndEmitsTheTappedOne() {
        List<CustomerQuestionModel.ListBean> questions = new ArrayList<>();
        for (String subject : new String[]{"怎么预约看房？", "佣金怎么收？"}) {
            CustomerQuestionModel.ListBean question = new CustomerQuestionModel.ListBean();
            question.setNlgSubject(subject);
            questions.add(question);
        }
        CustomerQuestionAdapter adapter = new CustomerQuestionAdapter(questions);
        List<CustomerQuestionModel.ListBean> taps = new ArrayList<>();
        // getSubject emits the tapped question itself, not a copy, as the assertSame below checks.
        adapter.getSubject().subscribe(taps::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);
        TextView second = (TextView) list.getChildAt(1);
        // Questions are numbered from 1, with "、" between the number and the subject.
        assertEquals("2、佣金怎么收？", second.getText().toString());
        second.performClick();
        assertEquals(1, taps.size());
        assertSame(questions.get(1), taps.get(0));
    }

    @Test
    public void customerPopupHighlightsTheChosenRowAndReportsTaps() {
        List<Integer> taps = new ArrayList<>();
        // Starts with row 1 chosen. The cancel listener adds -1 and the item listener adds the
        // tapped position, so both land in one list in order.
        CustomerPopuWindow popup = new CustomerPopuWindow(activity, "选择付款方式", new String[]{"月付", "季付"}, 1,
                v -> taps.add(-1), (parent, view, position, id) -> taps.add(position));
        ListView list = popup.getContentView().findViewById(R.id.pop_listView);
        int orange = ContextCompat.getColor(activity, R.color.orange);
        assertEquals(orange, ((TextView) list.getAdapter().getView(1, null, list)).getCurrentTextColor());
        popup.setIndex(0);
        assertEquals(orange, ((TextView) list.getAdapter().getView(0, null, list)).getCurrentTextColor());
        // setIndex moves the orange highlight to row 0. Every other row is drawn in grey
        // 147,147,147.
        assertEquals(Color.rgb(147, 147, 147), ((TextView) list.getAdapter().getView(1, null, list)).getCurrentTextColor());

        // Position 1 is clicked with a null view and id 1. The listener records only the position.
        list.performItemClick(null, 1, 1);
        popup.getContentView().findViewById(R.id.pop_cancel).performClick();
        assertEquals(Arrays.asList(1, -1), taps);
    }
}
