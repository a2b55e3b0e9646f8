/*
 * Checks that the high scores and every other SaveData value written to the file-backed record
 * store are read back when the MIDlet starts again. user.home points at a new temp directory
 * before the phone starts with the file store. The test writes each value through its own save
 * method and leaves through the menu. It then sets SaveData's statics back to starting values by
 * hand and starts the MIDlet again, so the asserted values can only come from the store.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** What SaveData keeps in the phone's record store is read back when the MIDlet starts again. */
public class RestartTest {

    @Test
    public void theScoresAndEveryOtherStoreAreKeptThroughARestart() throws Exception {
        File home = Files.createTempDirectory("phone").toFile();
        System.setProperty("user.home", home.getPath());
        Brick_Breaker_240_320 midlet = Phone.start("--rms", "file");

        // A paused new game ended with 700 points must show the top-score form, or the cast below
        // fails.
        Phone.newGamePaused(midlet);
        midlet.splash.score = 700;
        midlet.splash.endGame();
        Thread.sleep(100);
        TopScoreForm form = (TopScoreForm) Phone.current();
        form.nameField.setString("Kim");
        Phone.command(form.okCommand);
        String names[] = new String[6];
        int scores[] = new int[6];
        // Reads the table back before the restart, so a later failure points at the reload rather
        // than the save.
        SaveData.loadHighScores(names, scores);
        assertEquals("Kim", names[0]);
        assertEquals(700, scores[0]);
        // Each value is set and then written with the save method for that value.
        SaveData.level = 7;
        SaveData.saveLevel();
        SaveData.item1Count = 1;
        SaveData.saveItem1();
        SaveData.item2Count = 2;
        SaveData.saveItem2();
        SaveData.item3Count = 3;
        SaveData.saveItem3();
        SaveData.item4Count = 4;
        SaveData.saveItem4();
        SaveData.item5Count = 5;
        SaveData.saveItem5();
        SaveData.item6Count = 6;
        SaveData.saveItem6();
        SaveData.coins = 42;
        SaveData.saveCoins();
        SaveData.saveStatus(new int[] {9, 8, 7, 6, 5});
        SaveData.totalItems = 21;
        SaveData.saveTotalItems();

        // Shows the main menu directly at entry 4 and presses SELECT on it before the second
        // start.
        midlet.menuCanvas.state = "menu";
        midlet.menuCanvas.menuIndex = 4;
        midlet.display.setCurrent(midlet.menuCanvas);
        Thread.sleep(100);
        Phone.press("SELECT");

        // a new VM would start SaveData at its first values
        SaveData.names = new String[] {"A", "B", "C", "D", "E", "F"};
        SaveData.scores = new int[6];
        SaveData.stats = new int[5];
        SaveData.level = 1;
        SaveData.item1Count = SaveData.item2Count = SaveData.item3Count = 0;
        SaveData.item4Count = SaveData.item5Count = SaveData.item6Count = 0;
        SaveData.coins = SaveData.totalItems = 0;
        // Phone.start waits for a MIDlet instance other than the one before, so the asserts below
        // read SaveData after the new start.
        Phone.start("--rms", "file");

        assertEquals("Kim", SaveData.names[0]);
        assertEquals(700, SaveData.scores[0]);
        // Only the first place was written, so the second place keeps the name the store already
        // held.
        assertEquals("B", SaveData.names[1]);
        assertEquals(7, SaveData.level);
        assertEquals(1, SaveData.item1Count);
        assertEquals(2, SaveData.item2Count);
        assertEquals(3, SaveData.item3Count);
        assertEquals(4, SaveData.item4Count);
        assertEquals(5, SaveData.item5Count);
        assertEquals(6, SaveData.item6Count);
        assertEquals(42, SaveData.coins);
        // The five ints given to saveStatus come back, in order, in SaveData.stats.
        assertArrayEquals(new int[] {9, 8, 7, 6, 5}, SaveData.stats);
        assertEquals(21, SaveData.totalItems);
    }
}
