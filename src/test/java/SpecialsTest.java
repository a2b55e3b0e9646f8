/*
 * Tests special bricks and powers by laying out the brick grid by hand in a paused game, then
 * resuming and waiting for the effect. Each test gets a new paused game with the paddle at 90, so
 * a straight launch rises at x 120 into column 5. Phone.grid sets every cell to 2, the cleared
 * value, then places the listed bricks. Score, bricksBroken and brick values are read once the
 * polled condition holds; each broken brick is worth 10 points. Most grids add a brick at row 0,
 * column 0 that is never hit and stays standing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Bombs, multi-hit bricks, shots, the energy throw and the shifting grid of the last worlds. */
public class SpecialsTest {

    static Brick_Breaker_240_320 midlet;
    static GameCanvas game;

    @BeforeClass
    public static void startPhone() throws Exception {
        midlet = Phone.start();
    }

    @Before
    public void newGame() throws Exception {
        // newGamePaused returns the splash canvas, which is kept for each test.
        game = Phone.newGamePaused(midlet);
    }

    /**
     * SELECT leaves the pause menu, or launches the ball if the game is already running, and then
     * the check is polled.
     */
    static void resumeAndWait(Phone.Check check) throws Exception {
        Phone.press("SELECT");
        Phone.waitFor(check);
    }

    @Test
    public void aBombClearsItsBlock() throws Exception {
        // the ball rises at x 120, in column 5, and meets the bomb first
        Phone.grid(game, new int[][] {{0, 0, 0}, {5, 4, 0}, {5, 5, 1}, {5, 6, 3}, {6, 4, 4}, {6, 5, 9}, {6, 6, 0}, {7, 4, 1}, {7, 6, 0}, {8, 5, 2}});
        // This SELECT leaves the pause menu, so the SELECT inside resumeAndWait launches the ball.
        Phone.press("SELECT");
        resumeAndWait(new Phone.Check() {
            public boolean ok() {
                return game.score > 0;
            }
        });
        // The bomb at (5,5) clears its 3 by 3 block, rows 5 to 7 and columns 4 to 6, whatever the
        // values there.
        for (int row = 5; row <= 7; row++) {
            for (int col = 4; col <= 6; col++) {
                assertEquals(2, game.bricks[row][col]);
            }
        }
        // Eight cells of the block held bricks, the bomb among them; (7,5) was already clear, so
        // the score is 8 × 10 = 80.
        assertEquals(80, game.score);
        assertEquals(8, game.bricksBroken);
        assertEquals(0, game.bricks[0][0]);
    }

    @Test
    public void aMultiHitBrickBreaksOnItsSecondHitUpToStage30AndItsThirdAbove() throws Exception {
        // A brick of value 5 alone in the path of the launch.
        Phone.grid(game, new int[][] {{0, 0, 0}, {5, 5, 5}});
        Phone.press("SELECT");
        resumeAndWait(new Phone.Check() {
            public boolean ok() {
                return game.bricks[5][5] != 5;
            }
        });
        // The first hit turns 5 into 6 and scores nothing.
        assertEquals(6, game.bricks[5][5]);
        assertEquals(0, game.score);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.bricks[5][5] == 2;
            }
        });
        assertEquals(10, game.score);

        // SOFT1 pauses, so stage and grid can change before the ball comes back.
        Phone.press("SOFT1");
        game.stage = 31;
        Phone.grid(game, new int[][] {{0, 0, 0}, {5, 5, 6}});
        resumeAndWait(new Phone.Check() {
            public boolean ok() {
                return game.bricks[5][5] != 6;
            }
        });
        // Above stage 30 a hit turns 6 into 7 instead of clearing, so the brick needs a third hit
        // and the score reaches 20.
        assertEquals(7, game.bricks[5][5]);
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return game.bricks[5][5] == 2;
            }
        });
        assertEquals(20, game.score);
    }

    @Test
    public void aCaughtShotAddsEnergy() throws Exception {
        // Puts one shot in flight by hand, above the paddle at paddleX + 10, so it falls onto the
        // paddle.
        Ball ball = game.balls[0];
        ball.shooting = true;
        ball.shotX = game.paddleX + 10;
        ball.shotY = 120;
        ball.shotTotal = 1;
        resumeAndWait(new Phone.Check() {
            public boolean ok() {
                return !game.balls[0].shooting;
            }
        });
        assertTrue(game.shotCaught);
        // 7 a frame while the shot overlaps the paddle
        assertTrue(game.energy >= 7 && game.energy % 7 == 0);
    }

    static void waitForTheThrow() throws Exception {
        Phone.waitFor(new Phone.Check() {
            public boolean ok() {
                return !game.throwRequested;
            }
        });
    }

    @Test
    public void theFullEnergyBarThrowsTheProjectileAtTheLowestBrickAlsoInTheLastColumnColumn4AndRow0() throws Exception {
        Phone.grid(game, new int[][] {{0, 0, 0}, {4, 3, 1}, {4, 4, 3}, {5, 3, 0}, {7, 9, 4}, {6, 9, 5}});
        // At 99 the bar is not full, so UP must not request a throw.
        game.energy = 99;
        Phone.press("SELECT");
        Phone.press("UP");
        assertTrue(!game.throwRequested);
        game.energy = 100;
        Phone.press("UP");
        assertTrue(game.throwRequested);
        // The throw empties the bar at once.
        assertEquals(0, game.energy);
        waitForTheThrow();
        // The lowest brick, (7,9), and the one above it are cleared: 2 bricks, 20 points.
        assertEquals(2, game.bricks[7][9]);
        assertEquals(2, game.bricks[6][9]);
        assertEquals(20, game.score);

        game.energy = 100;
        Phone.press("UP");
        waitForTheThrow();
        // The next lowest, (5,3), goes with (4,3) and (4,4): 3 more bricks, 50 in all.
        assertEquals(2, game.bricks[5][3]);
        assertEquals(2, game.bricks[4][3]);
        assertEquals(2, game.bricks[4][4]);
        assertEquals(0, game.bricks[0][0]);
        assertEquals(50, game.score);

        // column 4, thrown from the left wall, is steered right as its neighbours are
        Phone.press("SOFT1");
        Phone.grid(game, new int[][] {{0, 0, 0}, {4, 4, 1}, {3, 5, 0}});
        // The paddle at the left wall sets where the throw starts.
        game.paddleX = 5;
        game.energy = 100;
        Phone.press("SELECT");
        Phone.press("UP");
        waitForTheThrow();
        assertEquals(2, game.bricks[4][4]);
        assertEquals(2, game.bricks[3][5]);
        // Both bricks go: 50 + 20 = 70.
        assertEquals(70, game.score);

        // row 0, last column: its own block is the target row and the row below
        Phone.press("SOFT1");
        Phone.grid(game, new int[][] {{0, 9, 3}});
        // The paddle moved to the right side, under the last column.
        game.paddleX = 165;
        game.energy = 100;
        Phone.press("SELECT");
        Phone.press("UP");
        waitForTheThrow();
        // The single brick at (0,9) gives 10 more points: 80.
        assertEquals(80, game.score);
    }

    @Test
    public void aStageAbove40ShiftsTheGridDownEvery20Hits() throws Exception {
        game.stage = 41;
        // Stage 41 loads into world 9.
        game.loadStage();
        assertEquals(9, game.world);
        // One hit short of 20, so the first brick hit triggers the shift.
        game.bossHitCount = 19;
        Phone.press("SELECT");
        resumeAndWait(new Phone.Check() {
            public boolean ok() {
                return game.score > 0;
            }
        });
        // After the 20th hit the grid sits at brickShiftY 11 and the count starts again from 0.
        assertEquals(11, game.brickShiftY);
        assertEquals(0, game.bossHitCount);
    }
}
