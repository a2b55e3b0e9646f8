/*
 * Runs one shared MIDlet through Phone's button presses and checks play by reading the game's
 * fields. The phone starts once for the class. Before each test a new game is started and paused,
 * then resumed from the menu with SELECT, so each test begins with the game canvas shown. The game
 * keeps moving between presses, so tests poll its fields with Phone.waitFor instead of checking
 * right after a press.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A game played from the menu with the phone's keys: launch, lives, stages and pause. */
public class PlayTest {

    /**
     * Shared by every test, since the phone is started only once; game is the MIDlet's splash
     * canvas.
     */
    static Brick_Breaker_240_320 midlet;
    static GameCanvas game;

    @BeforeClass
    public static void startPhone() throws Exception {
        midlet = Phone.start();
        game = midlet.splash;
    }

    @Before
    public void startGame() throws Exception {
        Phone.newGamePaused(midlet);
        Phone.press("SELECT");
        // Resuming must bring the same canvas back, not a new one.
        assertSame(game, Phone.current());
    }

    @Test
    public void theLaunchedBallBreaksABrickAndScores() throws Exception {
        assertTrue(game.ballOnPaddle);
        // newGamePaused puts paddleX at 90, so the waiting ball sits at the paddle's centre, 90 +
        // paddleWidth / 2.
        assertEquals(game.paddleX + game.paddleWidth / 2, game.balls[0].x);
        Phone.press("SELECT");
        assertFalse(game.ballOnPaddle);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.score > 0;
            }
        });
        // One brick worth 10 points is the first thing the ball meets.
        assertEquals(10, game.score);
        assertEquals(1, game.bricksBroken);
        // straight up from x 120: the lowest brick of column 5
        assertEquals(2, game.bricks[5][5]);
        // The brick above still stands; 2 is the value Phone.grid also uses for a cleared cell.
        assertEquals(3, game.bricks[4][5]);
    }

    @Test
    public void aMissedBallCostsALifeAndTheLastEndsTheGame() throws Exception {
        Phone.press("SELECT");
        // With the paddle at the left wall, the ball launched from the middle falls past it.
        Phone.moveLeftUntilThePaddleIsAtTheWall(game);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.lives == 2;
            }
        });
        // A lost life puts the ball back on the paddle and keeps the game shown.
        assertTrue(game.ballOnPaddle);
        assertSame(game, Phone.current());

        // a score short of the table of six goes straight back to the menu
        java.util.Arrays.fill(SaveData.scores, 100000);
        // One life left, so the next miss ends the game.
        game.lives = 1;
        Phone.press("SELECT");
        Phone.moveLeftUntilThePaddleIsAtTheWall(game);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.gameOver;
            }
        });
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return Phone.current() == midlet.menuCanvas;
            }
        });
        assertEquals("menu", midlet.menuCanvas.state);
        assertEquals("Start Game", midlet.menuCanvas.menuLabels[0]);
        // gameOver is cleared again once the menu is back.
        assertFalse(game.gameOver);
    }

    @Test
    public void aClearedStageLoadsTheNext() throws Exception {
        // SOFT1 pauses, so the grid can be laid out while nothing moves.
        Phone.press("SOFT1");
        // Leaves a single standing brick, the one a straight launch hits, so one hit clears the
        // stage.
        Phone.grid(game, new int[][] {{5, 5, 0}});
        // The first SELECT resumes from the pause menu and the second launches the ball.
        Phone.press("SELECT");
        Phone.press("SELECT");
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.stage == 2;
            }
        });
        assertEquals(1, game.world);
        assertEquals(0, game.bricks[1][0]);
        assertEquals(9, game.bricks[3][4]);
        assertTrue(game.ballOnPaddle);
        // The 10 points of the last brick carry into stage 2.
        assertEquals(10, game.score);
    }

    @Test
    public void pausingGoesToTheMenuWhoseFirstEntryResumes() throws Exception {
        Phone.press("SELECT");
        Phone.press("SOFT1");
        assertSame(midlet.menuCanvas, Phone.current());
        assertEquals("Resume Game", midlet.menuCanvas.menuLabels[0]);
        assertSame(midlet.menuCanvas.resumeButton, midlet.menuCanvas.menuButtons[0]);
        // Read while paused; the 300 ms sleep must leave it unchanged if the game is stopped.
        int y = game.balls[0].y;
        Thread.sleep(300);
        assertEquals(y, game.balls[0].y);

        Phone.press("SELECT");
        assertSame(game, Phone.current());
        assertFalse(game.stopped);
        // Resuming leaves the ball in flight rather than back on the paddle.
        assertFalse(game.ballOnPaddle);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.balls[0].y != y;
            }
        });
    }
}
