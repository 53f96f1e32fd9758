/*
 * Robolectric tests of the break-in picture. Before each test, a shadow camera list is set up with
 * a back camera at id 0 and a front camera at id 1 rotated 270, and the PIN 2580 is stored. A
 * wrong entry must then add one IntruderSelfie row whose file lies in the .intruderSelfie folder
 * and start the backup service. The right PIN must add nothing, and the table must stay capped at
 * 21 rows with the oldest file deleted.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.*;

import android.hardware.Camera;
import android.os.Environment;

import com.j256.ormlite.dao.Dao;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.welvilix.calculatorvault.data.IntruderSelfie;
import com.welvilix.calculatorvault.receiver.BackupFilesIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import app.ads.util.AppUtils;

import java.io.File;
import java.util.List;

/** With the break-in preference on, a wrong PIN and `=` takes a front-camera picture. */
public class BreakInTest extends VaultTestBase {

    /**
     * The folder every picture file must land in, compared by canonical path.
     */
    private final File selfieDir = new File(Environment.getExternalStorageDirectory(), ".calculatorvaulty/.intruderSelfie");

    @Before
    public void frontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        storePin("2580", "Rex");
    }

    private static Dao<IntruderSelfie, Integer> selfies(CalculatorActivity a) throws Exception {
        return AppUtils.getDatabaseHelper(a).getIntruderSelfieDao();
    }

    @Test
    public void wrongPinTakesOneFrontCameraPictureAndTheRightOneNone() throws Exception {
        CalculatorActivity calculator = calculatorFromSplash();
        // The calculator must open the front camera, id 1, not the first one listed.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        CalculatorTest.press(calculator, "1111=");
        List<IntruderSelfie> rows = selfies(calculator).queryForAll();
        assertEquals(1, rows.size());
        File picture = new File(rows.get(0).filePath);
        assertTrue(picture.exists());
        assertEquals(selfieDir.getCanonicalPath(), picture.getParentFile().getCanonicalPath());
        // Each new picture also starts the backup service.
        assertEquals(BackupFilesIntentService.class.getName(),
                Shadows.shadowOf(calculator).getNextStartedService().getComponent().getClassName());
        assertFalse(calculator.isFinishing());

        // Clears the display before the right PIN is entered; the count staying at 1 shows that
        // the right PIN takes no picture.
        calculator.clearButton.performLongClick();
        CalculatorTest.press(calculator, "2580=");
        assertEquals(1, selfies(calculator).countOf());
    }

    @Test
    public void leavingTheCalculatorFreesTheCameraAndComingBackTakesItAgain() throws Exception {
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        Camera camera = controller.get().camera;
        // Pausing must release the camera, and resuming must open one again, since a wrong PIN
        // afterwards still records a picture.
        controller.pause();
        assertTrue(Shadows.shadowOf(camera).isReleased());
        controller.resume();
        CalculatorTest.press(controller.get(), "1111=");
        assertEquals(1, selfies(controller.get()).countOf());
    }

    @Test
    public void pastTwentyOneRowsTheOldestRowAndFileGo() throws Exception {
        CalculatorActivity calculator = calculatorFromSplash();
        Dao<IntruderSelfie, Integer> dao = selfies(calculator);
        selfieDir.mkdirs();
        // Seeds 21 rows backed by real empty files with times 0 to 20, so old0 is the oldest both
        // by time and by id.
        for (int i = 0; i < 21; i++) {
            File file = new File(selfieDir, "old" + i + ".jpg");
            assertTrue(file.createNewFile());
            dao.create(new IntruderSelfie(calculator.getPackageName(), "app", "image/jpeg", file.getPath(), 0, i));
        }
        // The new picture would make 22 rows; the code under test must delete old0's row and file,
        // leaving 21 rows and old1 onward.
        CalculatorTest.press(calculator, "1111=");
        assertEquals(21, dao.countOf());
        assertFalse(new File(selfieDir, "old0.jpg").exists());
        assertTrue(new File(selfieDir, "old1.jpg").exists());
        assertTrue(dao.queryForEq("filePath", new File(selfieDir, "old0.jpg").getPath()).isEmpty());
        // The highest id is the new row; its file name differs from the seeded ones, and the file
        // exists.
        IntruderSelfie newest = dao.queryBuilder().orderBy("id", false).queryForFirst();
        assertTrue(newest.filePath.endsWith(".jpg") && !newest.filePath.contains("old"));
        assertTrue(new File(newest.filePath).exists());
    }
}
