/*
 * Each test starts from a fresh paused game and drives items through real frames. drop puts an
 * item at y 150, resumes play and waits until moveItem has caught or missed it. The tests then
 * check the fields that applyItem and countDownEffects set, and the lives left after the ball or
 * the guard meets the bottom.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Items that fall from the bricks: caught, lost, multi-ball and the timed effects. */
public class ItemsTest {

    static Brick_Breaker_240_320 midlet;
    static GameCanvas game;

    @BeforeClass
    public static void startPhone() throws Exception {
        midlet = Phone.start();
    }

    @Before
    public void newGame() throws Exception {
        // A fresh paused game for each test, so effects from one test do not carry into the next.
        game = Phone.newGamePaused(midlet);
    }

    /** Lets the item fall from y 150 at x, with play resumed, until it is caught or lost. */
    static void drop(int type, int x) throws Exception {
        game.itemType = type;
        game.itemX = x;
        game.itemY = 150;
        Phone.press("SELECT");
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                // Past 223 covers both outcomes: 300 after a catch, or where a missed item
                // stopped.
                return game.itemY > 223;
            }
        });
    }

    @Test
    public void aCaughtItemAppliesItsEffectAndALostOneDoesNot() throws Exception {
        // Twenty pixels in from the paddle's left edge, well inside its box.
        drop(5, game.paddleX + 20);
        assertEquals(300, game.itemY);
        assertTrue(game.widePaddle);
        assertEquals(90, game.paddleWidth);
        assertSame(game.widePaddleImage, game.paddleImage);
        assertSame(game.itemImages[5], game.hudItems[2]);

        // Pauses before the next drop, which resumes play again.
        Phone.press("SOFT1");
        // At x 0 the item falls left of the paddle, so it is missed and stays below 300.
        drop(18, 0);
        assertTrue(game.itemY < 300);
        assertEquals(3, game.lives);
        assertSame(game.itemImages[5], game.hudItems[2]);
    }

    @Test
    public void multiBallLocksItemsUntilOneBallIsLeft() throws Exception {
        drop(8, game.paddleX + 20);
        assertTrue(game.multiBall);
        assertTrue(game.itemsLocked);
        // the two new balls fall past the paddle while the first still rests on it
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.ballCount == 1;
            }
        });
        assertFalse(game.multiBall);
        assertFalse(game.itemsLocked);
        assertEquals(3, game.lives);
    }

    @Test
    public void theBigBallEndsWhenItsTimeIsUp() throws Exception {
        drop(9, game.paddleX + 20);
        assertTrue(game.bigBall);
        assertEquals(28, game.ballWidth);
        assertSame(game.bigBallImage, game.ballImage);
        // Cuts the timer to 3 frames so the effect ends quickly.
        game.bigBallTimer = 3;
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return !game.bigBall;
            }
        });
        assertEquals(14, game.ballWidth);
        // Stage 1 is world 1, so the normal ball comes back.
        assertSame(game.normalBallImage, game.ballImage);
    }

    @Test
    public void theBottomGuardTurnsTheBallBackOnceThenADropCostsALife() throws Exception {
        drop(12, game.paddleX + 20);
        assertTrue(game.bottomGuard);
        Phone.press("SELECT");
        Phone.moveLeftUntilThePaddleIsAtTheWall(game);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.bottomGuardState == 2;
            }
        });
        assertEquals(3, game.lives);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.lives == 2;
            }
        });
        assertFalse(game.bottomGuard);
    }
}
