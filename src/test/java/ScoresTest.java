/*
 * Tests the top-score form, the compete question it leads to, the scorecard sent to the score
 * server, and the global scorecard read back from it. The game's HTTP requests go through a
 * ScoreServer on loopback, set up as the JVM's http.proxyHost and http.proxyPort, so the game
 * keeps its own URLs. Before each test the entries are cleared and the proxy port is restored.
 * Helpers either end a game with a chosen score or put the menu in a given state and entry and
 * press SELECT. Tests then fill fields, choose commands and poll the screen shown, because alerts
 * and network loads finish after the call returns. HeldServer takes the proxy's place where a
 * reply must be slow or split.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.StringItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The top-score form, the question that follows it and the global scorecard, served by the stand-in. */
public class ScoresTest {

    static ScoreServer server;
    static Brick_Breaker_240_320 midlet;
    static GameCanvas game;
    static MenuCanvas menu;

    @BeforeClass
    public static void startPhone() throws Exception {
        // Port 0 lets the system pick a free port, read back through port().
        server = new ScoreServer(0);
        // Set before Phone.start, so the game's first request already goes through the server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.port());
        midlet = Phone.start();
        game = midlet.splash;
        menu = midlet.menuCanvas;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clear() {
        // Locks the same list that ScoreServer's submit and show lock while they add or read
        // entries.
        synchronized (server.entries) {
            server.entries.clear();
        }
        // Some tests point the proxy at a closed port or a HeldServer; this puts it back on the
        // ScoreServer.
        System.setProperty("http.proxyPort", "" + server.port());
    }

    /** A game ended with the given score: the top-score form when it earns a place. */
    static void gameOverWith(int score) throws Exception {
        Phone.newGamePaused(midlet);
        game.score = score;
        // The top-score form follows only when the score beats a place in SaveData.scores; the
        // sleep lets the screen switch.
        game.endGame();
        Thread.sleep(100);
    }

    static void showMenu(String state, int index) throws Exception {
        // Sets the menu's state and entry directly instead of walking there with keys, then waits
        // until it is shown.
        menu.state = state;
        menu.menuIndex = index;
        midlet.display.setCurrent(menu);
        waitUntilShown(menu);
    }

    static ScorecardForm scorecardFromTheQuestion() throws Exception {
        // Entry 0 of the compete question leads to the scorecard form.
        showMenu("wannacompete", 0);
        Phone.press("SELECT");
        assertTrue(Phone.current() instanceof ScorecardForm);
        return (ScorecardForm) Phone.current();
    }

    @Test
    public void aLastLifeLostWithAGoodScoreTakesANameSavesItSortedAndSendsTheScore() throws Exception {
        String names[] = {"Amy", "Ben", "Cat", "Dan", "Eve", "Fay"};
        int scores[] = {900, 400, 300, 200, 100, 0};
        // Copies into SaveData's own arrays, so the game sees the seeded table.
        System.arraycopy(names, 0, SaveData.names, 0, 6);
        System.arraycopy(scores, 0, SaveData.scores, 0, 6);
        Phone.newGamePaused(midlet);
        // 500 ranks between 900 and 400, and with one life left the next miss ends the game.
        game.score = 500;
        game.lives = 1;
        // The first SELECT resumes and the second launches; holding LEFT moves the paddle away
        // from the ball's path.
        Phone.press("SELECT");
        Phone.press("SELECT");
        Phone.hold("LEFT");
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return Phone.current() instanceof TopScoreForm;
            }
        });
        Phone.release("LEFT");
        assertTrue(game.scoreEntry);
        // The ball may break bricks before it falls, so the final score can exceed 500.
        int score = game.score;
        assertTrue(score >= 500);
        TopScoreForm form = (TopScoreForm) Phone.current();
        form.nameField.setString("Zed");
        Phone.command(form.okCommand);
        // Zed is inserted at index 1 and the rest shift down one place: Ben moves to 2, 100 moves
        // from 4 to 5, and the last 0 drops off.
        assertEquals("Zed", SaveData.names[1]);
        assertEquals(score, SaveData.scores[1]);
        assertEquals("Ben", SaveData.names[2]);
        assertEquals(100, SaveData.scores[5]);
        assertSame(menu, Phone.current());
        assertEquals("wannacompete", menu.state);

        // The first entry of the question opens the scorecard.
        Phone.press("SELECT");
        ScorecardForm scorecard = (ScorecardForm) Phone.current();
        scorecard.nickField.setString("Zed");
        scorecard.emailField.setString("zed@mail.com");
        scorecard.countryField.setString("New Zealand");
        Phone.command(scorecard.okCommand);
        // Sending goes over the network, so the menu returns only after the reply.
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return Phone.current() == menu;
            }
        });
        assertEquals("menu", menu.state);
        // Exactly one request reached the server, carrying the form's fields and the game name.
        assertEquals(1, server.entries.size());
        ScoreServer.Entry sent = server.entries.get(0);
        assertEquals("Zed", sent.name);
        assertEquals(score, sent.score);
        assertEquals("zed@mail.com", sent.email);
        assertEquals("New Zealand", sent.country);
        assertEquals("BrickBreaker", sent.game);
    }

    @Test
    public void anEmptyNameShowsItsAlert() throws Exception {
        gameOverWith(5000);
        TopScoreForm form = (TopScoreForm) Phone.current();
        // OK with no name set must show the alert instead of saving.
        Phone.command(form.okCommand);
        assertSame(form.alert, Phone.current());
        // Waits for the alert to give way to the form, so it cannot replace a later test's screen.
        waitUntilShown(form);
    }

    @Test
    public void cancelAsksToCompeteAndNoGoesBackToTheMenu() throws Exception {
        gameOverWith(5000);
        TopScoreForm form = (TopScoreForm) Phone.current();
        // Cancel saves nothing but still asks whether to compete.
        Phone.command(form.cancelCommand);
        assertSame(menu, Phone.current());
        assertEquals("wannacompete", menu.state);
        // DOWN selects the second answer, which returns to the main menu.
        Phone.press("DOWN");
        Phone.press("SELECT");
        assertEquals("menu", menu.state);
        assertEquals("Start Game", menu.menuLabels[0]);
        assertSame(menu, Phone.current());
    }

    @Test
    public void theScorecardAlertsForAMissingFieldAndAnInvalidEmail() throws Exception {
        ScorecardForm form = scorecardFromTheQuestion();
        // An e-mail without a nickname brings the missing-field alert.
        form.emailField.setString("zed@mail.com");
        Phone.command(form.okCommand);
        assertSame(form.alert, Phone.current());

        waitUntilShown(form);
        form.nickField.setString("Zed");
        // "zed@mail" has no dot after the @ and brings the invalid-e-mail alert instead.
        form.emailField.setString("zed@mail");
        Phone.command(form.okCommand);
        assertSame(form.invalidEmailAlert, Phone.current());
        // Neither failed attempt reached the server.
        assertEquals(0, server.entries.size());
        waitUntilShown(form);
    }

    /** Waits out an alert until the screen it leads to is shown. */
    static void waitUntilShown(final Object screen) throws Exception {
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return Phone.current() == screen;
            }
        });
    }

    static GlobalScorecard openGlobalScorecard() throws Exception {
        // Entry 2 of the main menu opens the global scorecard.
        showMenu("menu", 2);
        Phone.press("SELECT");
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return Phone.current() instanceof GlobalScorecard;
            }
        });
        return (GlobalScorecard) Phone.current();
    }

    static String line(GlobalScorecard form, int i) {
        return ((StringItem) form.get(i)).getText();
    }

    @Test
    public void theGlobalScorecardListsTheTopTen() throws Exception {
        // Eleven entries scored 100 to 1100; show returns at most ten, highest first, because the
        // game sends no other top.
        for (int i = 1; i <= 11; i++) {
            ScoreServer.Entry entry = new ScoreServer.Entry();
            entry.game = "BrickBreaker";
            entry.name = "Player " + i;
            entry.score = i * 100;
            server.entries.add(entry);
        }
        final GlobalScorecard form = openGlobalScorecard();
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return form.size() == 11;
            }
        });
        // Item 0 is the heading, then one item per score, so 11 items means 10 scores; Player 1's
        // 100 is left out.
        assertEquals("Top 10 scores\n", line(form, 0));
        assertEquals("1. Player 11 - 1100\n", line(form, 1));
        assertEquals("10. Player 2 - 200\n", line(form, 10));
        Phone.command(form.backCommand);
        assertSame(menu, Phone.current());
        assertEquals("menu", menu.state);
    }

    @Test
    public void withNoServerTheGlobalScorecardShowsItsErrorAndTheWayBack() throws Exception {
        // A port bound and then closed has nothing listening, so the scorecard's connection fails.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        closed.close();
        final GlobalScorecard form = openGlobalScorecard();
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                // On failure the form holds a single line starting with "Press".
                return form.size() == 1 && line(form, 0).startsWith("Press");
            }
        });
        Phone.command(form.backCommand);
        assertSame(menu, Phone.current());
        assertEquals("menu", menu.state);
    }

    /** A proxy for one request: it answers when go is counted down, sending the body in parts. */
    static class HeldServer extends Thread {
        /**
         * Bound when the object is built, so a connection can arrive even before accept runs.
         */
        final ServerSocket socket = new ServerSocket(0);
        final CountDownLatch go = new CountDownLatch(1);
        final String parts[];

        HeldServer(String... parts) throws Exception {
            this.parts = parts;
            // Points the proxy here for the next request; clear() puts the ScoreServer back for
            // the next test.
            System.setProperty("http.proxyPort", "" + socket.getLocalPort());
            start();
        }

        public void run() {
            try (Socket client = socket.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // Reads the request headers up to the blank line and ignores the rest.
                while (!request.readLine().isEmpty()) {
                }
                // Holds the reply until the test counts go down.
                go.await();
                OutputStream out = client.getOutputStream();
                // Content-Length counts the characters of all parts joined, which equals their
                // byte count for the ASCII parts used here.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + String.join("", parts).length() + "\r\nConnection: close\r\n\r\n").getBytes());
                for (String part : parts) {
                    out.write(part.getBytes());
                    out.flush();
                    // The pause between parts makes the game see the body arrive in separate
                    // reads.
                    Thread.sleep(300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Test
    public void scoresThatArriveInPartsAreReadWhole() throws Exception {
        // The parts join to "Amy~~900~~Ben~~800": two scores, split after the first one.
        HeldServer held = new HeldServer("Amy~~900~~", "Ben~~800");
        held.go.countDown();
        final GlobalScorecard form = openGlobalScorecard();
        // join waits until every part has been sent; the form then needs its heading plus two
        // lines.
        held.join();
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return form.size() == 3;
            }
        });
        assertEquals("1. Amy - 900\n", line(form, 1));
        assertEquals("2. Ben - 800\n", line(form, 2));
    }

    @Test
    public void cancelWhileLoadingLeavesTheMenuAloneWhenTheScoresArrive() throws Exception {
        // go is not counted down yet, so the scorecard's worker waits for the reply.
        HeldServer held = new HeldServer("Amy~~900");
        GlobalScorecard form = openGlobalScorecard();
        Thread worker = form.worker;
        final Throwable thrown[] = new Throwable[1];
        // Records anything the worker throws after the screen it loads for is gone.
        worker.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                thrown[0] = e;
            }
        });
        Phone.command(form.cancelCommand);
        assertSame(menu, Phone.current());
        // Moves the menu to another state, so a late reply that changed the menu would show.
        Phone.press("DOWN");
        Phone.press("SELECT");
        assertEquals("topscores", menu.state);
        held.go.countDown();
        held.join();
        // Waits up to 5 s for the worker to finish with the late reply before checking that
        // nothing changed.
        worker.join(5000);
        assertEquals(null, thrown[0]);
        assertEquals("topscores", menu.state);
        assertSame(menu, Phone.current());
    }
}
