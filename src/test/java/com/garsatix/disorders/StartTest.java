package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.activty.LauncherActivity;
import com.garsatix.disorders.activty.StartActivity;
import com.garsatix.disorders.fragment.HomeFrament;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.garsatix.disorders.fragment.Tab3Frament;
import com.garsatix.disorders.fragment.Tab4Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Start and consent, main screen, storage folders. */
public class StartTest extends AppTest {

    @Test
    public void agreeOpensMainScreenAndIsRemembered() {
        StartActivity first = start(StartActivity.class, null);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = start(LauncherActivity.class, next());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(first.isFinishing() && launcher.isFinishing());

        StartActivity second = start(StartActivity.class, null);
        assertEquals(LauncherActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(second.isFinishing());
        assertEquals(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeCloses() {
        StartActivity start = start(StartActivity.class, null);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
        assertNull(next());
    }

    @Test
    public void mainScreenTabsShowTheirPages() {
        String[] titles = {"白噪音", "睡觉录音", "睡觉记录", "助眠攻略"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class};
        for (int i = 0; i < 4; i++) {
            MainActivity main = mainOnTab(i);
            com.qmuiteam.qmui.widget.tab.QMUITabSegment tabs = main.findViewById(R.id.tabs);
            assertEquals(4, tabs.getTabCount());
            assertEquals(titles[i], tabs.getTab(i).getText());
            assertEquals(i, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
            QMUITopBarLayout bar = ((Fragment) page(main, pages[i])).getView().findViewById(R.id.topbar);
            assertTrue(bar.isShown());
            assertEquals(titles[i], title(bar));
        }
    }

    @Test
    public void folderMethodsReturnExistingFolders() {
        App app = app();
        for (String path : new String[]{app.getAudioPath(), app.getDownloadPath(), app.getImgPath(), app.getVideoPath(),
                app.getAudioPath1(), app.getSystemScreenshotPath(1), app.getSystemScreenshotPath(0), App.getAlbumDir()}) {
            assertTrue(path, new File(path).isDirectory());
        }
        assertTrue(app.getSystemScreenshotPath(1).contains("DCIM"));
    }
}
