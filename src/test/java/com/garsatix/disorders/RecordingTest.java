/*
 * Tests the recordings tab, the recorder and the cutter through their views. WAV files are made by
 * hand, a 44-byte header over a sparse zero body, so even an hour costs no writing, and wavSeconds
 * reads a file's length back from its data chunk. ShadowMediaPlayer is told each file's duration
 * before the cutter opens it; results are awaited with waitFor until a toast or a finishing screen
 * shows.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.BoFangActivity;
import com.garsatix.disorders.activty.CutterAudioActivity;
import com.garsatix.disorders.activty.LuyActivity;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.quexin.pickmedialib.MediaModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

/** Recordings tab, record, cut a recording. */
public class RecordingTest extends AppTest {

    /** A 16 kHz mono 16-bit WAV of the given seconds, as the recorder writes. */
    static File writeWav(String name, int seconds) throws Exception {
        // 16000 samples a second × 2 bytes × 1 channel = 32000 bytes a second; 6 s gives 192000
        // data bytes.
        int data = seconds * 32000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: RIFF size (file size minus 8), fmt size 16, format 1 (PCM), 1 channel,
        // 16000 Hz, 32000 bytes a second, 2-byte frames, 16 bits, then the data size.
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        File file = new File(app().getAudioPath(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(header.array());
            out.setLength(44 + data); // silence, without writing it
        }
        return file;
    }

    /** Seconds of sound in a WAV file, from its data chunk. */
    static double wavSeconds(File file) throws Exception {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4));
        assertEquals("WAVE", new String(bytes, 8, 4));
        // Chunks start at byte 12, after RIFF, size and WAVE; each step skips an 8-byte header
        // plus the stated size.
        for (int i = 12; i + 8 <= bytes.length; i += 8 + buffer.getInt(i + 4)) {
            if (new String(bytes, i, 4).equals("data")) {
                // The data chunk must end exactly at the file's end, so a stale size field fails
                // here.
                assertEquals(bytes.length - i - 8, buffer.getInt(i + 4));
                // Offset 28 is the byte rate when fmt sits right after WAVE; 64000 bytes at 32000
                // a second gives 2.0 s.
                return buffer.getInt(i + 4) / (double) buffer.getInt(28);
            }
        }
        throw new AssertionError("no data chunk");
    }

    @Test
    public void tabListsRecordingsAndOpensThem() throws Exception {
        MainActivity main = mainOnTab(1);
        View tab = page(main, Tab2Frament.class).getView();
        RecyclerView list = tab.findViewById(R.id.rv);
        // Seeing the empty-list text first proves the tab loaded before the file exists.
        waitFor(() -> withText(list, "暂无数据") != null);

        File wav = writeWav("night.wav", 1);
        // The file is only expected in the list after the main screen is resumed again.
        returnTo(main);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && withText(list, "night.wav") != null);
        clickRow(list, 0);
        Intent player = next();
        assertEquals(BoFangActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(wav.getAbsolutePath(), player.getStringExtra("url"));
        assertFalse(player.getBooleanExtra("ishow", true));

        // A long press opens the cutter with the MediaModel itself as the model extra.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent cutter = next();
        assertEquals(CutterAudioActivity.class.getName(), cutter.getComponent().getClassName());
        assertEquals(wav.getAbsolutePath(), ((MediaModel) cutter.getParcelableExtra("model")).getPath());

        click(tab.findViewById(R.id.qib1qib1));
        assertEquals(LuyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void recordPauseResumeSaveAndDelete() throws Exception {
        LuyActivity recorder = start(LuyActivity.class, null);
        TextView time = recorder.findViewById(R.id.tv_time);
        // First tap starts; the timer moves only as the main looper is advanced, one tick a
        // second.
        click(recorder.findViewById(R.id.imageView));
        assertEquals("00:00", time.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", time.getText().toString());
        // Second tap pauses: three more seconds leave the timer at 00:01.
        click(recorder.findViewById(R.id.imageView));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:01", time.getText().toString());
        click(recorder.findViewById(R.id.imageView));
        // Third tap resumed; the real 300 ms sleep gives time for sound to be written before
        // saving, so the file is not empty.
        Thread.sleep(300);
        click(recorder.findViewById(R.id.imgsave));
        waitFor(recorder::isFinishing);
        File[] saved = new File(app().getAudioPath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".wav"));
        assertTrue(wavSeconds(saved[0]) > 0);

        LuyActivity discarded = start(LuyActivity.class, null);
        click(discarded.findViewById(R.id.imageView));
        Thread.sleep(200);
        // Deleting the second recording must leave the count at the one saved above.
        click(discarded.findViewById(R.id.imagedel));
        waitFor(discarded::isFinishing);
        assertEquals(1, new File(app().getAudioPath()).listFiles().length);
    }

    private static CutterAudioActivity cutter(File wav) {
        // Duration in ms is data bytes over 32, e.g. 6 s: 192000 / 32 = 6000; the 44-byte header
        // is left out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo((int) ((wav.length() - 44) / 32), 0));
        return start(CutterAudioActivity.class, new Intent().putExtra("model", new MediaModel(wav.getName(), wav.getAbsolutePath())));
    }

    private static void drag(View handle, float dx) {
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, dx, 0, 0));
    }

    @Test
    public void cutWritesTheSelectedPart() throws Exception {
        CutterAudioActivity cutter = cutter(writeWav("long night.wav", 6));
        TextView start = cutter.findViewById(R.id.tv_start_time);
        TextView end = cutter.findViewById(R.id.tv_end_time);
        assertEquals("long night.wav", title(cutter.findViewById(R.id.topBar)));
        assertEquals("00:06", end.getText().toString());

        drag(cutter.findViewById(R.id.iv_cutter_left), 80);
        // Both handles pull 80 px inward, so the range must shrink from each end.
        drag(cutter.findViewById(R.id.iv_cutter_right), -80);
        // substring(3) drops the minutes, which works because this range stays under a minute.
        int from = Integer.parseInt(start.getText().toString().substring(3));
        int to = Integer.parseInt(end.getText().toString().substring(3));
        assertTrue(from + " " + to, from >= 1 && to <= 5 && to > from);

        // A slash must not make a folder: it turns into an underscore and the space stays.
        name(cutter, "night/part 1");
        File clip = savedWavClip(cutter, "long night.wav");
        assertEquals("night_part 1.wav", clip.getName());
        // The clip lasts to − from seconds, within 0.05 s.
        assertEquals(to - from, wavSeconds(clip), 0.05);
    }

    /** Chooses wav, cuts, and returns the one clip saved beside the recording. */
    private static File savedWavClip(CutterAudioActivity cutter, String recording) throws Exception {
        // geshi opens the format dialog, where wav is picked by its label.
        click(cutter.findViewById(R.id.geshi));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "wav");
        click(cutter.findViewById(R.id.ib_cut));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("裁剪已保存~", ShadowToast.getTextOfLatestToast());
        assertTrue(cutter.isFinishing());
        // Every file other than the source is a clip, and there must be exactly one.
        File[] clips = new File(app().getAudioPath()).listFiles((dir, name) -> !name.equals(recording));
        assertEquals(1, clips.length);
        return clips[0];
    }

    @Test
    public void cutOfARecordingOverAnHour() throws Exception {
        CutterAudioActivity cutter = cutter(writeWav("whole night.wav", 3605));
        // 3605 s is 1 h 0 min 5 s, shown as 60:05 with minutes past 59 and no hour field; its
        // 115360000 data bytes still fit an int.
        assertEquals("60:05", ((TextView) cutter.findViewById(R.id.tv_end_time)).getText().toString());
        // A drag far past the track; whatever start it leaves, the clip must run from there to the
        // end.
        drag(cutter.findViewById(R.id.iv_cutter_left), 100000);
        String[] from = ((TextView) cutter.findViewById(R.id.tv_start_time)).getText().toString().split(":");
        File clip = savedWavClip(cutter, "whole night.wav");
        // E.g. a start of 59:30 gives 3605 − 3570 = 35 s.
        assertEquals(3605 - Integer.parseInt(from[0]) * 60 - Integer.parseInt(from[1]), wavSeconds(clip), 0.05);
    }

    /** Enters the name in the name dialog and confirms it. */
    private static void name(CutterAudioActivity cutter, String name) {
        click(cutter.findViewById(R.id.name));
        // The focused view of the dialog is taken as its name field.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) ((android.view.ViewGroup) dialog).findFocus()).setText(name);
        clickText(dialog, "确定");
    }

    @Test
    public void blankNameIsRefusedAndFailedCutLeavesNoFile() throws Exception {
        File wav = writeWav("short.wav", 2);
        CutterAudioActivity cutter = cutter(wav);
        // A lone space counts as blank: the dialog must show its empty-name error.
        name(cutter, " ");
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "名称不能为空哦！").isShown());

        name(cutter, "clip");
        assertEquals("clip", ((TextView) cutter.findViewById(R.id.tv_name)).getText().toString());
        // Deleting the source makes the cut fail; with no format chosen the clip would be
        // clip.mp3, and the screen must stay open.
        assertTrue(wav.delete());
        click(cutter.findViewById(R.id.ib_cut));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("裁剪失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app().getAudioPath(), "clip.mp3").exists());
        assertFalse(cutter.isFinishing());
    }
}
