import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: starts the MIDlet in MicroEmulator's headless phone and works it as a user would,
 * through the phone's buttons and soft-key commands.
 */
class Phone {

    /** Starts the MIDlet; the options go to the phone, such as "--rms", "file". */
    static Brick_Breaker_240_320 start(String... options) throws Exception {
        // Kept so that a second start in the same VM, as in RestartTest, is not satisfied by the
        // MIDlet left from an earlier start.
        final Object before = MIDletBridge.getCurrentMIDlet();
        String args[] = {"--usesystemclassloader", "--resizableDevice", "240", "320"};
        java.util.List<String> all = new java.util.ArrayList<String>(java.util.Arrays.asList(args));
        all.addAll(java.util.Arrays.asList(options));
        // The class name goes last, after the caller's options, so options such as "--rms" "file"
        // come between the fixed arguments and it.
        all.add("Brick_Breaker_240_320");
        Headless.main(all.toArray(new String[0]));
        waitFor(new Check() {
            public boolean ok() {
                // Also waits for a shown screen, so a caller can use current() straight after
                // start without a null display.
                return MIDletBridge.getCurrentMIDlet() instanceof Brick_Breaker_240_320 && MIDletBridge.getCurrentMIDlet() != before
                        && display() != null && display().getCurrent() != null;
            }
        });
        return (Brick_Breaker_240_320) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts a new game from the menu and pauses it, so a test can lay out the play. */
    static GameCanvas newGamePaused(Brick_Breaker_240_320 midlet) throws Exception {
        // Zeroed so the game ended here carries no score over; ScoresTest reaches the top-score
        // form only by ending a game with a high score.
        midlet.splash.score = 0;
        // a new game keeps the paddle where the last one left it; each test starts it centred
        midlet.splash.paddleX = 90;
        midlet.splash.endGame();
        // SELECT takes the first menu entry and SOFT1 pauses the new game, leaving the menu with
        // "Resume Game" first.
        press("SELECT");
        press("SOFT1");
        return midlet.splash;
    }

    /** Holds LEFT until the paddle is at the wall, away from a ball launched from the middle. */
    static void moveLeftUntilThePaddleIsAtTheWall(final GameCanvas game) throws Exception {
        hold("LEFT");
        waitFor(new Check() {
            public boolean ok() {
                // 5 is the paddle's x at the left wall; SpecialsTest sets paddleX to 5 for the
                // same place.
                return game.paddleX <= 5;
            }
        });
        release("LEFT");
    }

    /** Lays out a grid of cleared cells holding the given bricks: {row, col, value} each. */
    static void grid(GameCanvas game, int[][] bricks) {
        for (int row = 0; row < 12; row++) {
            for (int col = 0; col < 10; col++) {
                // Every cell of the 12 by 10 grid is overwritten with 2, the value of a cleared
                // cell, so no brick of the loaded stage is left behind.
                game.bricks[row][col] = 2;
            }
        }
        for (int i = 0; i < bricks.length; i++) {
            // Rows and columns are not checked; one outside 12 by 10 throws
            // ArrayIndexOutOfBoundsException.
            game.bricks[bricks[i][0]][bricks[i][1]] = bricks[i][2];
        }
    }

    static DisplayAccess display() {
        // Null until a MIDlet has been started, so current() would throw NullPointerException
        // then.
        return MIDletBridge.getMIDletAccess() == null ? null : MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static J2SEButton button(String name) {
        for (Object b : DeviceFactory.getDevice().getButtons()) {
            if (((J2SEButton) b).getName().equals(name)) {
                return (J2SEButton) b;
            }
        }
        // A name the device lacks fails at once instead of pressing nothing.
        throw new IllegalArgumentException(name);
    }

    static J2SEInputMethod keys() {
        return (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
    }

    /** Presses and releases a button of the phone: UP, DOWN, LEFT, RIGHT, SELECT, SOFT1, ... */
    static void press(String name) throws Exception {
        hold(name);
        release(name);
    }

    static void hold(String name) throws Exception {
        keys().buttonPressed(button(name), '\0');
        // Gives the game's frames time to see the key down before it is released.
        Thread.sleep(100);
    }

    static void release(String name) throws Exception {
        keys().buttonReleased(button(name), '\0');
        Thread.sleep(100);
    }

    /** Chooses a command on the screen shown, as the phone's soft key does. */
    static void command(Command command) throws Exception {
        display().commandAction(command, current());
        Thread.sleep(100);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    static void waitFor(Check check) throws Exception {
        // Polls every 20 ms for up to 20 seconds; an exception from the check is passed on
        // unchanged.
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
        // lets the rest of the frame that met the check land
        Thread.sleep(60);
    }
}
