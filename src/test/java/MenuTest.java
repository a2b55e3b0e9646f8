/*
 * Drives the real menu with key presses on one MIDlet started for the class. choose shows the menu
 * view, waits until the menu canvas is current, steps Down to an entry and presses Select, so each
 * test reaches its screen as a player would. Tests share the menu's index and state, so each one
 * sets what it relies on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The menu the MIDlet starts to, and the screens its entries open. */
public class MenuTest {

    static Brick_Breaker_240_320 midlet;

    @BeforeClass
    public static void startPhone() throws Exception {
        midlet = Phone.start();
    }

    static void choose(int entry) throws Exception {
        midlet.menuCanvas.state = "menu";
        midlet.display.setCurrent(midlet.menuCanvas);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return Phone.current() == midlet.menuCanvas;
            }
        });
        // Down wraps at 5, so the loop ends for any entry from 0 to 4.
        while (midlet.menuCanvas.menuIndex != entry) {
            Phone.press("DOWN");
        }
        Phone.press("SELECT");
    }

    @Test
    public void theMidletStartsToItsMenu() throws Exception {
        assertSame(midlet.menuCanvas, Phone.current());
        assertEquals("menu", midlet.menuCanvas.state);
        assertEquals("Start Game", midlet.menuCanvas.menuLabels[0]);
        assertSame(midlet.menuCanvas.startButton, midlet.menuCanvas.menuButtons[0]);
    }

    @Test
    public void aPausedMidletResumesToItsMenu() throws Exception {
        // Pauses and restarts the MIDlet through the emulator's MIDlet access.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(midlet.menuCanvas, Phone.current());
        assertTrue(midlet.gameLoop.isAlive());
    }

    @Test
    public void upFromTheFirstEntryWrapsToExit() throws Exception {
        // Enters the game first, then brings the menu back by hand with the index at 0.
        choose(0);
        midlet.menuCanvas.state = "menu";
        midlet.display.setCurrent(midlet.menuCanvas);
        midlet.menuCanvas.menuIndex = 0;
        Phone.press("UP");
        assertEquals(4, midlet.menuCanvas.menuIndex);
    }

    @Test
    public void topScoresShowsTheTableAndFireGoesBack() throws Exception {
        choose(1);
        assertEquals("topscores", midlet.menuCanvas.state);
        Phone.press("SELECT");
        assertEquals("menu", midlet.menuCanvas.state);
    }

    @Test
    public void settingsTurnsTheSoundOffAndOnAndGoesBack() throws Exception {
        choose(3);
        assertTrue(Phone.current() instanceof Settings);
        Settings settings = midlet.settings;
        assertEquals(0, settings.soundChoice.getSelectedIndex());
        settings.soundChoice.setSelectedIndex(1, true);
        // Setting the selection in code does not notify the listener, so the test calls
        // itemStateChanged itself.
        settings.itemStateChanged(settings.soundChoice);
        settings.soundChoice.setSelectedIndex(0, true);
        settings.itemStateChanged(settings.soundChoice);
        Phone.command(settings.backCommand);
        assertSame(midlet.menuCanvas, Phone.current());

        // A second visit must show the same Settings form.
        choose(3);
        assertSame(settings, Phone.current());
    }
}
