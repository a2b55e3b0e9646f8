/*
 * Animates one fish sprite that swims back and forth across a 240 by 320 screen and now and then
 * gives off a short column of bubbles. Each paint call first advances the tick counter, then moves
 * the fish, then steps the two-frame animation and the bubble state, so all motion is paced by how
 * often paint is called. A failure to load the images is only logged.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Fish {

    Brick_Breaker_240_320 midlet;
    Image fishImage, fishFlippedImage;
    int width, height;
    int frame;
    int x, y;
    int direction;
    int size = 1;
    Random random;
    int bubbleCount;
    int bubbleState;
    int tick, bubbleOffset;

    public Fish(Brick_Breaker_240_320 midlet, int x, int y) {
        this.midlet = midlet;
        random = new Random();
        width = 240;
        height = 320;
        try {
            fishImage = Image.createImage("/fish1.png");
            fishFlippedImage = Image.createImage("/fish1_f.png");
        } catch (Exception e) {
            System.out.println("Fish class exception " + e);
        }
        this.x = x;
        this.y = y;
        // Gives 0 (swimming left) or 1 (swimming right); bubbleState starts at 0 to 9, and only 1
        // begins a burst.
        direction = Math.abs(random.nextInt() % 2);
        bubbleState = Math.abs(random.nextInt() % 10);
    }

    public void paint(Graphics g) {
        tick++;
        move();
        // The frame toggles every second tick, so each of the two frames shows for two paints.
        if (tick % 2 == 0) {
            frame++;
        }
        if (frame > 1) {
            frame = 0;
        }
        if (bubbleState == 1 || bubbleState == -1) {
            if (bubbleState == 1) {
                // Rising phase: every fifth tick adds a bubble and lifts the column by 3 pixels;
                // on the fourth addition the count is clamped to 3 and the burst switches to
                // fading (-1).
                if (tick % 5 == 0) {
                    bubbleCount = bubbleCount + 1;
                    bubbleOffset = bubbleOffset - 3;
                }
                if (bubbleCount > 3) {
                    bubbleCount = 3;
                    bubbleState = -1;
                }
            } else if (bubbleState == -1) {
                // Fading phase removes a bubble every second tick; at zero the offset resets and
                // the fish goes idle.
                if (tick % 2 == 0) {
                    bubbleCount = bubbleCount - 1;
                    bubbleOffset = bubbleOffset - 3;
                }
                if (bubbleCount <= 0) {
                    bubbleCount = 0;
                    bubbleState = 0;
                    bubbleOffset = 0;
                }
            }

        } else {
            // Re-rolled on each paint while idle, so a burst starts with about one chance in ten
            // per paint.
            bubbleState = Math.abs(random.nextInt() % 10);
        }
        if (bubbleState == 1 || bubbleState == -1) {

            g.setColor(0xdefcf6);

            if (bubbleState == 1 || bubbleState == -1) {
                for (int i = 0; i < bubbleCount; i++) {
                    int lift = 0;
                    if (bubbleState == -1) {
                        // While fading, the lower bubbles are raised further: i = 0, 1, 2 get lift
                        // 15, 10, 5.
                        lift = 5 * (3 - i);
                    }
                    // Bubbles appear at the head end: left of x when swimming left, 30 pixels
                    // right of x when swimming right, with diameter 1 + i.
                    if (direction == 0) {
                        g.drawArc(x - i - 3, (y - (8 * i)) + bubbleOffset - lift + 5, size + i, size + i, 0, 360);
                    } else if (direction == 1) {
                        g.drawArc(x + i + 30, (y - (8 * i)) + bubbleOffset - lift + 5, size + i, size + i, 0, 360);
                    }
                }
            }
        }
        if (frame == 0) {
            if (direction == 0) {
                // The clip window is one frame wide, so only part of the sprite image shows.
                g.setClip(x, y, 30, 20);
            } else if (direction == 1) {
                g.setClip(x, y, 27, 20);
            }
            if (direction == 0) {
                g.drawImage(fishImage, x, y, Graphics.TOP | Graphics.LEFT);
            } else if (direction == 1) {
                g.drawImage(fishFlippedImage, x, y, Graphics.TOP | Graphics.LEFT);

            }
            // Resets the clip to the whole screen so later drawing is not cut off.
            g.setClip(0, 0, width, height);
        } else if (frame == 1) {
            g.setColor(0xdefcf6);
            if (direction == 0) {
                g.setClip(x, y, 30, 20);

            } else if (direction == 1) {
                g.setClip(x, y, 27, 20);

            }
            if (direction == 0) {
                // Shifting the image left by the frame width brings its second frame into the clip
                // window.
                g.drawImage(fishImage, x - 30, y, Graphics.TOP | Graphics.LEFT);

            } else if (direction == 1) {
                g.drawImage(fishFlippedImage, x - 27, y, Graphics.TOP | Graphics.LEFT);

            }
            g.setClip(0, 0, width, height);
        }
    }

    public void move() {
        // Leftward steps happen only on even ticks, so the fish swims left at half its rightward
        // speed.
        if (direction == 0 && tick % 2 == 0) {
            x = x - 3;
        } else if (direction == 1) {
            x = x + 3;
        }
        // Turns right at x <= 0 only on an even tick, and turns left at x >= 207 (240 - 33).
        if (x <= 0 && tick % 2 == 0) {
            direction = 1;
        } else if (x >= width - 33) {
            direction = 0;
        }
    }
}
