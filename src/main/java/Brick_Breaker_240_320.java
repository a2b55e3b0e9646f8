import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that owns the shared screens and game state; the forms and canvases reach each other
 * through its fields, so they are built in the constructor before startApp shows anything.
 */
public class Brick_Breaker_240_320 extends MIDlet {

    Display display;
    GameCanvas splash = new GameCanvas(this);
    MenuCanvas menuCanvas;
    RepaintThread gameLoop;
    TopScoreForm topScoreForm;
    Settings settings;
    ScorecardForm scorecardForm;
    BrickGrid brickGrid;
    String nick, email, country;
    Player music;

    public void startApp() {
        try {
            // Music setup failures are only logged, so the game still starts with music left null;
            // code that plays it must check for null. A player from an earlier start is closed first.
            if (music != null) {
                music.close();
            }
            music = Manager.createPlayer(getClass().getResourceAsStream("/bg.mp3"), "audio/mpeg");
            music.prefetch();
            music.realize();
            // sound is on when the game starts; Settings turns it off and on again
            music.setLoopCount(-1);
            music.start();

        } catch (IOException e) {
            System.out.println("not created " + e);
        } catch (MediaException e) {
            System.out.println("not created1 " + e);
        } catch (Exception e) {
            System.out.println("created " + e);
        }

        // Relies on the constructor having set display, menuCanvas and gameLoop; startApp runs
        // again after a pause, when gameLoop is already running and is not started again.
        display.setCurrent(menuCanvas);
        if (!gameLoop.isAlive()) {
            gameLoop.start();
        }

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        if (music != null) {
            music.close();
        }
    }

    // rejects special characters, then requires an '@' followed by a host containing a dot
    public boolean isValidEmail(String emailString) {
        boolean check = false;

        // Uses indexOf >= 0, so a forbidden character is caught in any position, the first too. The
        // non-short-circuit | evaluates every test.
        if (emailString.indexOf("/") >= 0 | emailString.indexOf("!") >= 0 | emailString.indexOf("#") >= 0 | emailString.indexOf("$") >= 0 | emailString.indexOf("%") >= 0 | emailString.indexOf("&") >= 0 | emailString.indexOf("*") >= 0 | emailString.indexOf("(") >= 0 | emailString.indexOf(")") >= 0 | emailString.indexOf("-") >= 0 | emailString.indexOf("+") >= 0 | emailString.indexOf("{") >= 0 | emailString.indexOf("}") >= 0 | emailString.indexOf("[") >= 0 | emailString.indexOf("]") >= 0 | emailString.indexOf("|") >= 0 | emailString.indexOf("'") >= 0 | emailString.indexOf(":") >= 0 | emailString.indexOf(";") >= 0 | emailString.indexOf("?") >= 0 | emailString.indexOf("<") >= 0 | emailString.indexOf(">") >= 0 | emailString.indexOf(",") >= 0 | emailString.indexOf("`") >= 0 | emailString.indexOf("~") >= 0 | emailString.indexOf("=") >= 0) {
            check = false;
        } else {
            int atPosition = emailString.indexOf("@");
            int length = emailString.length();
            if (atPosition <= 0 || atPosition > length - 5) {
                check = false;
            } else {
                String hostname = emailString.substring(atPosition + 1, length);
                System.out.println("host...." + hostname);
                int hostlength = hostname.length();
                // A doubled dot anywhere in the host fails at once.
                if (hostname.indexOf("..") >= 0) {
                    return false;
                }
                int dotPosition = hostname.indexOf(".");
                System.out.println("......" + (dotPosition > 0 && dotPosition <= hostlength - 3));
                // The first dot must not start the host and must leave at least two characters
                // after it; for "b.co" the dot at 1 is within 4 - 3.
                if (dotPosition > 0 && dotPosition <= hostlength - 3) {
                    check = true;
                } else {
                    check = false;
                }
            }
        }
        return check;
    }
    //used for scorecard form

    public String encodeSpaces(String string) {
        int i = -1;
        String temp = string;
        i = temp.indexOf(" ");
        while (i != -1) {
            temp = temp.substring(0, i) + "%20" + temp.substring(i + 1);
            i = temp.indexOf(" ");
        }
        return temp;
    }

    public Brick_Breaker_240_320() {
        splash.init();
        display = Display.getDisplay(this);
        gameLoop = new RepaintThread(this);
        menuCanvas = new MenuCanvas(this);
        topScoreForm = new TopScoreForm(this);
        brickGrid = new BrickGrid(this);
        menuCanvas.setFullScreenMode(true);
        splash.setFullScreenMode(true);
        SaveData.loadScores();
        SaveData.loadLevel();
        SaveData.loadItem1();
        SaveData.loadItem2();
        SaveData.loadItem3();
        SaveData.loadItem4();
        SaveData.loadItem5();
        SaveData.loadItem6();
        SaveData.loadCoins();
        SaveData.loadStatus(SaveData.stats);
        SaveData.loadTotalItems();

    }
}
