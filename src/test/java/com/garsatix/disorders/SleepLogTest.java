package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.ShuimActivity;
import com.garsatix.disorders.entity.ShuimModel;
import com.garsatix.disorders.fragment.Tab3Frament;
import com.garsatix.disorders.util.DateUtils;
import com.github.gzuliyujiang.wheelpicker.TimePicker;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sleep log tab, adding a sleep record. */
public class SleepLogTest extends AppTest {

    private static void pick(ShuimActivity form, int field, int hour, int minute) {
        click(form.findViewById(field));
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWheelLayout().getChildAt(0)).setValue(hour);
        ((NumberPicker) picker.getWheelLayout().getChildAt(1)).setValue(minute);
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    @Test
    public void addedNightIsSavedAndListed() {
        MainActivity main = mainOnTab(2);
        View tab = page(main, Tab3Frament.class).getView();
        RecyclerView list = tab.findViewById(R.id.list);
        assertTrue(withText(list, "暂无数据").isShown());

        click(tab.findViewById(R.id.topbar_right_btn));
        ShuimActivity form = start(ShuimActivity.class, next());
        pick(form, R.id.starttime, 23, 30);
        pick(form, R.id.endtime, 7, 15);
        assertEquals("07:15", ((TextView) form.findViewById(R.id.endtime)).getText().toString());
        click(form.findViewById(R.id.topbar_right_btn));
        assertTrue(form.isFinishing());

        ShuimModel saved = LitePal.findAll(ShuimModel.class).get(0);
        assertEquals("23:30", saved.starttime);
        assertEquals("07:15", saved.endtime);
        assertEquals("465", saved.sumtime);
        assertEquals(DateUtils.getStringDateShort(), saved.time);

        returnTo(main);
        clickRow(list, 0);
        assertTrue(withText(list, "时长 465 分钟") != null);
    }

    @Test
    public void zeroSpanSavesNothing() {
        ShuimActivity form = start(ShuimActivity.class, null);
        click(form.findViewById(R.id.topbar_right_btn));
        assertEquals("时间跨度不能小于等于0分钟", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertTrue(LitePal.findAll(ShuimModel.class).isEmpty());
    }

    @Test
    public void spanWithinOneDayDoesNotWrap() {
        assertEquals(45, DateUtils.getSpanMinutes("07:15", "08:00"));
    }
}
