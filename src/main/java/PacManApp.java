/*
 * Runs a maze game as an applet. It crops one sprite sheet into sprite arrays, then start()
 * launches a thread whose run() shows an intro or result screen, builds a Game and its views when
 * 'p' is pressed, and then steps the game each frame until stopThatGame() clears running. Frames
 * are built from three off-screen images: points holds the maze and its food, ecranJeu (drawn
 * through buffer) receives a copy of points plus the actors and score, and toScreen receives a
 * copy of ecranJeu that is then blitted to the applet. The flags finished, newGame, running and
 * clear are shared between keyDown(), which runs on the AWT event thread, and the loop thread.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.util.Random;
import java.util.Vector;

/**
 * An applet to visualize the motion of a PacMan inspired game
 */
public class PacManApp extends Applet implements Runnable
{
    /**
     * Stays null until the first 'p' press, so keyDown() and run() both test it before using it.
     */
    Game game;
    Thread  theApp = null;
    /**
     * dessins is the full sprite sheet that init() crops, and the other three are 527x428
     * off-screen canvases created in init(), drawn through buffer, bufferPoints and toScreenBuffer
     * respectively.
     */
    Image   dessins, ecranJeu, points, toScreen;
    Image   rPacman, rInky, rPinky;
    Image   sounder, sounderOff;
    Image   pacman[], red[], green[], pink[], blue[], comestibles[], labyrinthe, labyrinthe1, titre;
    Image   imagesIntro[];
    ImageFilter filter;
    ImageProducer producer;
    MediaTracker tracker;
    Graphics buffer, bufferPoints, toScreenBuffer;
    Vector  views;
    PacManView pacView;
    FantomeView redView, pinkView, greenView, blueView;
    ScoreView scoreView;
    IntroView introView;
    /**
     * Starts true so that run() first shows the intro screen and idles until a game is requested.
     */
    boolean finished = true;
    boolean newGame = false;
    boolean running = false;
    /**
     * Makes the intro or result screen draw only once per idle period instead of on every 200 ms
     * poll.
     */
    boolean clear = true;
    boolean sound = true;
    /**
     * Delay in milliseconds after each game step; '+' lowers it by 10 down to 0 and '-' raises it
     * by 10 with no upper limit.
     */
    long sleepTime = 10;

    /**
     * This method animates a sequence of images on the screen
     */
    public void anim1()
    {
        // k drives a six-frame mouth cycle: k = 0..2 draws the directional frame, and k = 3..5
        // draws pacman[4] before k wraps to 0.
        int i = 0;
        int k = 0;
        interm();
        buffer.setColor(Color.black);
        // i runs 130, 134, ... 398, which gives 68 frames; the sprite sits at 40+i, 40 px ahead of
        // the ghost drawn at i.
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            if (k < 3)
            {
                buffer.drawImage(pacman[1], 40+i, 184, this);
                k++;
            }
            else
            {
                buffer.drawImage(pacman[4], 40+i, 184, this);
                if (k < 5)  k++;
                else k = 0;
            }
            buffer.drawImage(red[1], i, 184, this);
            // paint() copies ecranJeu into toScreen, and the next line pushes toScreen to the
            // applet, so each frame needs both calls.
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
        // Reverse chase: three sprites spaced 30 px apart move left from x = 397, followed by
        // red[4] 100 px behind the first.
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            if (k < 3)
            {
                buffer.drawImage(pacman[0], 527-i, 184, this);
                buffer.drawImage(pacman[0], 527-30-i, 184, this);
                buffer.drawImage(pacman[0], 527-60-i, 184, this);
                k++;
            }
            else
            {
                buffer.drawImage(pacman[4], 527-i, 184, this);
                buffer.drawImage(pacman[4], 527-30-i, 184, this);
                buffer.drawImage(pacman[4], 527-60-i, 184, this);
                if (k < 5) k++;
                else k = 0;
            }
            buffer.drawImage(red[4], 527-100-i, 184, this);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
    }

    /**
     * This method animates a sequence of images on the screen
     */
    public void anim2()
    {
        interm();
        int i = 0;
        int k = 0;
        // x shadows the sprite's horizontal position so the turn happens where it stands: 18
        // frames (i = 130..198) add 72, making x = 242 at the turn.
        int x = 170;
        buffer.setColor(Color.black);
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            if (i < 200)
            {
                if (k < 3)
                {
                    buffer.drawImage(pacman[1], 40+i, 184, this);
                    k++;
                }
                else
                {
                    buffer.drawImage(pacman[4], 40+i, 184, this);
                    if (k < 5)  k++;
                    else k = 0;
                }
                x += 4;
            }
            else
            {
                if (k < 3)
                {
                    // Vertical leg: at i = 200, y = 384-200 = 184, which matches the row, and y
                    // then shrinks by 4 per frame, so the sprite leaves upward.
                    buffer.drawImage(pacman[2], x, 384-i, this);
                    k++;
                }
                else
                {
                    buffer.drawImage(pacman[4], x, 384-i, this);
                    if (k < 5) k++;
                    else k = 0;
                }
            }
            buffer.drawImage(red[1], i, 184, this);
            buffer.drawImage(green[0], 527-i, 184, this);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
        // Second pass with the two ghosts swapped: green now moves right and red moves left.
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            buffer.drawImage(green[1], i, 184, this);
            buffer.drawImage(red[0], 527-i, 184, this);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
    }

    /**
     * This method animates a sequence of images on the screen
     */
    public void anim3()
    {
        interm();
        int i = 0;
        int k = 0;
        int x = 170;
        buffer.setColor(Color.black);
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            if (i < 200)
            {
                if (k < 3)
                {
                    buffer.drawImage(pacman[1], 40+i, 184, this);
                    k++;
                }
                else
                {
                    buffer.drawImage(pacman[4], 40+i, 184, this);
                    if (k < 5)  k++;
                    else k = 0;
                }
                x += 4;
            }
            else
            {
                if (k < 3)
                {
                    // Mirror of anim2: at i = 200, y = -16+200 = 184, and y then grows, so the
                    // sprite leaves downward.
                    buffer.drawImage(pacman[3], x, -16+i, this);
                    k++;
                }
                else
                {
                    buffer.drawImage(pacman[4], x, -16+i, this);
                    if (k < 5)  k++;
                    else k = 0;
                }
            }
            buffer.drawImage(blue[1], i, 184, this);
            buffer.drawImage(pink[0], 527-i, 184, this);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            buffer.drawImage(pink[1], i, 184, this);
            buffer.drawImage(blue[0], 527-i, 184, this);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
    }

    /**
     * This method animates a sequence of images on the screen
     */
    public void anim4()
    {
        int i = 0;
        int k = 0;
        interm();
        buffer.setColor(Color.black);
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            if (k < 3)
            {
                buffer.drawImage(pacman[1], i, 184, this);
                k++;
            }
            else
            {
                buffer.drawImage(pacman[4], i, 184, this);
                if (k < 5)  k++;
                else k = 0;
            }
            buffer.setColor(Color.white);
            // The text is drawn 40 px ahead of the sprite and 15 px lower; the colour switches to
            // white only for the string so the next frame's fillRect still clears in black.
            buffer.drawString("Tom77", 40+i, 199);
            buffer.setColor(Color.black);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
        for (i = 130; i < 400; i = i+4)
        {
            buffer.fillRect(0,0,527,428);
            if (k < 3)
            {
                buffer.drawImage(pacman[0], 527-i, 184, this);
                k++;
            }
            else
            {
                buffer.drawImage(pacman[4], 527-i, 184, this);
                if (k < 5) k++;
                else k = 0;
            }
            buffer.setColor(Color.white);
            // 487-i equals 527-i-40, which keeps the text 40 px ahead of the sprite as it moves
            // left.
            buffer.drawString("Tom77", 487-i, 199);
            buffer.setColor(Color.black);
            paint(toScreenBuffer);
            getGraphics().drawImage(toScreen, 0, 0, this);
        }
    }

    /**
     * Plays the sound of a ghost being eaten
     */
    public void fantDead()
    {
        // Like the other sound methods, plays one .au clip from the document base only when the
        // 's' toggle has sound on.
        if (sound)
            play(getDocumentBase(), "ghosteat.au");
    }

    /**
     * The init method -- called when the applet is created.
     */
    public void init()
    {
        views = new Vector();
        // All three canvases share the 527x428 size passed to resize() at the end of init().
        ecranJeu = createImage(527, 428);
        points = createImage(527, 428);
        toScreen = createImage(527, 428);
        buffer = ecranJeu.getGraphics();
        bufferPoints = points.getGraphics();
        toScreenBuffer = toScreen.getGraphics();
        //makes all the images from one image, which
        //is loaded then  mangled
        dessins = getImage(getCodeBase(), "pacman98.gif");       

        //initiate an instance of a mediatracker, to ensure that all
        //the images are loaded before anything is done with them
        tracker = new MediaTracker(this);
        // The sheet is waited on alone, under ID 0, before getSource() is taken, so the cropping
        // filters read a fully loaded image.
        tracker.addImage(dessins, 0);
        try
        {
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
        }

        //needed for cropping
        producer = dessins.getSource();

        //arrays of sprites
        pacman = new Image[9];
        comestibles = new Image[5];
        red = new Image[12];
        green = new Image[12];
        pink = new Image[12];
        blue = new Image[12];
        imagesIntro = new Image[5];

        //building sprites by making filters
        //and creating instances of each sprite
        //a new image is needed for cropped images in order to become visible
        for (int i = 0; i < 9; i++)
        {
            // Sprite rows on the sheet are 25 px high and hold 25x25 cells: pacman at y = 0, then
            // red, green, pink and blue at y = 25, 50, 75 and 100, and food at y = 125. For
            // example, red[3] is cropped at (75, 25).
            filter = new CropImageFilter(25 * i, 0, 25, 25);
            pacman[i] = createImage(new FilteredImageSource(producer, filter));
            tracker.addImage(pacman[i], 1);
        }
        for (int i = 0; i < 12; i++)
        {
            filter = new CropImageFilter(25 * i, 25, 25, 25);
            red[i] = createImage(new FilteredImageSource(producer, filter));
            tracker.addImage(red[i], 1);
        }
        for (int i = 0; i < 12; i++)
        {
            filter = new CropImageFilter(25 * i, 50, 25, 25);
            green[i] = createImage(new FilteredImageSource(producer, filter));
            tracker.addImage(green[i], 1);
        }
        for (int i = 0; i < 12; i++)
        {
            filter = new CropImageFilter(25 * i, 75, 25, 25);
            pink[i] = createImage(new FilteredImageSource(producer, filter));
            tracker.addImage(pink[i], 1);
        }
        for (int i = 0; i < 12; i++)
        {
            filter = new CropImageFilter(25 * i, 100, 25, 25);
            blue[i] = createImage(new FilteredImageSource(producer, filter));
            tracker.addImage(blue[i], 1);
        }
        for (int i = 0; i < 5; i++)
        {
            filter = new CropImageFilter(25 * i, 125, 25, 25);
            comestibles[i] = createImage(new FilteredImageSource(producer, filter));
            tracker.addImage(comestibles[i], 1);
        }
        // The larger crops are the three intro portraits, the sound-on and sound-off icons, and
        // two 526x427 maze backgrounds at y = 284 and y = 712.
        filter = new CropImageFilter(188, 147, 123, 128);
        rPacman = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(rPacman, 1);
        filter = new CropImageFilter(311, 147, 107, 128);
        rInky = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(rInky, 1);
        filter = new CropImageFilter(418, 147, 106, 128);
        rPinky = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(rPinky, 1);
        filter = new CropImageFilter(0, 234, 21, 17);
        sounder = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(sounder, 1);
        filter = new CropImageFilter(22, 234, 21, 17);
        sounderOff = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(sounderOff, 1);
        filter = new CropImageFilter(0, 284, 526, 427);
        labyrinthe = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(labyrinthe, 1);
        filter = new CropImageFilter(0, 712, 526, 427);
        labyrinthe1 = createImage(new FilteredImageSource(producer, filter));
        tracker.addImage(labyrinthe1, 1);
        try
        {
            // Every cropped image was registered under ID 1, so this single wait covers all of
            // them before run() can draw them.
            tracker.waitForID(1);
        }
        catch (InterruptedException e)
        {
        }
        setLayout(null);
        addNotify();
        resize(527, 428);
    }

    /**
     * Plays the intermission sound
     */
    public void interm()
    {
        if (sound)
            play(getDocumentBase(), "interm.au");
    }

    /**
     * Manage the input events from the keyboard
     */
    public boolean keyDown(Event evt, int key)
    {
        switch (key)
        {
            case '+':
                // Keeps the delay non-negative: from 10 it drops to 0, and at 0 a further '+' does
                // nothing.
                if (sleepTime - 10 >= 0)
                {
                    sleepTime = sleepTime - 10;
                    System.out.println("Faster " + sleepTime);
                }
                break;
            case '-':
                sleepTime = sleepTime + 10;
                System.out.println("Slower " + sleepTime);
                break;
            case 'p':
                // A request is ignored while a game runs or one is already pending; run() clears
                // newGame once it has built the new game.
                if (!running && !newGame)
                {
                    newGame = true;
                }
                break;
            // Arrow keys and i/l/j/k share the same cases and forward turns to the current game,
            // if one exists.
            case Event.UP:
            case 'i':
                if (game != null) game.up();
                break;
            case Event.RIGHT:
            case 'l':
                if (game != null) game.right();
                break;
            case Event.LEFT:
            case 'j':
                if (game != null) game.left();
                break;
            case Event.DOWN:
            case 'k':
                if (game != null) game.down();
                break;
            case 's':
                if (sound)
                {
                    sound = false;
                    // The icon is drawn into the maze layer so that every later frame picks it up;
                    // the 20x17 area is blackened before the off icon is drawn, while the on icon
                    // is drawn over it directly.
                    bufferPoints.setColor(Color.black);
                    bufferPoints.fillRect(20, 5, 20, 17);
                    bufferPoints.drawImage(sounderOff, 20, 5, null);
                }
                else
                {
                    sound = true;
                    bufferPoints.drawImage(sounder, 20, 5, null);
                }
                break;
        }
        // Returning true marks every key as handled, including keys that match no case.
        return true;
    }

    /**
     * Creates an animation to notify that a labyrinth has been completed
     */
    public void labyBlink(int levelNo)
    {
        // Blinks six times with 200 ms per phase (2.4 s in all) by redrawing the maze over a black
        // and then a light blue background. Only ecranJeu is touched, so the next updateViews()
        // restores the normal maze from points. Level numbers other than 1 or 2 draw nothing.
        if (levelNo == 1)
        {
            for (int i = 0; i < 6; i++)
            {
                buffer.drawImage(labyrinthe, 0, 0, Color.black, null);
                repaint();
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                }
                buffer.drawImage(labyrinthe, 0, 0, new Color(150, 150, 255), null);
                repaint();
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        if (levelNo == 2)
        {
            for (int i = 0; i < 6; i++)
            {
                buffer.drawImage(labyrinthe1, 0, 0, Color.black, null);
                repaint();
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                }
                buffer.drawImage(labyrinthe1, 0, 0, new Color(150, 150, 255), null);
                repaint();
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                }
            }
            return;
        }
    }

    /**
     * Creates instances of views to observe the actors and move them around
     */
    public void newActorsView()
    {
        // Ghost array positions 0 to 3 map to the red, pink, green and blue sprite sets; all four
        // views draw into buffer and are redrawn each frame by updateViews().
        pacView = new PacManView(game.getPacman(), buffer, pacman, null);
        Fantome[] fantTab = game.getFantomes();
        redView = new FantomeView(fantTab[0], buffer, red, null);
        pinkView = new FantomeView(fantTab[1], buffer, pink, null);
        greenView = new FantomeView(fantTab[2], buffer, green, null);
        blueView = new FantomeView(fantTab[3], buffer, blue, null);
    }

    /**
     * Creates the intro screen layout
     */
    public void newIntroView()
    {
        imagesIntro[0] = rPacman;
        imagesIntro[1] = rInky;
        imagesIntro[2] = rPinky;
        imagesIntro[3] = sounder;
        introView = new IntroView(buffer, imagesIntro, null);
        // Draws the intro once into buffer; run() makes it visible through repaint().
        introView.refresh();
    }

    /**
     * Plays the extra life sound
     */
    public void newLife()
    {
        if (sound)
            play(getDocumentBase(), "extrapac.au");
    }

    /**
     * Creates all the views that represents the labyrinth
     */
    public void newPositionView()
    {
        int randFruit = 0;
        // Scans a 17x21 grid of places and skips cells that have no place or no food.
        for (int i = 0; i < 17; i++)
        {
            for (int j = 0; j < 21; j++)
            {
                if (game.getLabyrinthe().getPlace(i, j) != null && game.getLabyrinthe().getPlace(i, j).getComestible() != null)
                {
                    if (game.getLabyrinthe().getPlace(i, j).getComestible().name().equals("point"))
                    {
                        // These views draw into bufferPoints, the persistent maze layer, and
                        // PositionView's constructor draws its image immediately.
                        views.addElement(new PositionView(game.getLabyrinthe().getPlace(i, j), bufferPoints, comestibles[0], null));
                    }
                    if (game.getLabyrinthe().getPlace(i, j).getComestible().name().equals("ppill"))
                    {
                        views.addElement(new PositionView(game.getLabyrinthe().getPlace(i, j), bufferPoints, comestibles[1], null));
                    }
                }
            }
        }
        // nextInt() % 3 lies in -2..2, so abs() gives 0..2; for example -7 % 3 = -1 gives 1, which
        // selects comestibles[3].
        randFruit = Math.abs((new Random()).nextInt() % 3);
        // Only one fruit view is created per game, always at place (9, 10).
        views.addElement(new PositionView(game.getLabyrinthe().getPlace(9, 10), bufferPoints, comestibles[2 + randFruit], null));
    }

    /**
     * Creates the view that displays the score
     */
    public void newScoreView()
    {
        // comestibles[1], the sprite used for power pills, is passed as the score view's image.
        scoreView = new ScoreView(game, buffer, comestibles[1], null);
    }

    /**
     * Method from the game-controller, called when a PacMan died
     */
    public void pacDead()
    {
        if (sound)
            play(getDocumentBase(), "killed.au");
    }

    /**
     * Creates the animation when the pacman dies
     */
    public void pacDeadAnim(int xValue, int yValue)
    {
        // Restores the maze layer first so that the frozen actors vanish and only the dying sprite
        // is drawn.
        buffer.drawImage(points, 0, 0, null);
        scoreView.refresh();
        // Plays pacman[4] through pacman[8] at 200 ms each (1 s in all), using the same -24 offset
        // the views use to go from a place's coordinates to its top-left corner.
        for (int i = 0; i < 5; i++)
        {
            buffer.setColor(Color.black);
            buffer.fillRect(xValue - 24, yValue - 24, 25, 25);
            buffer.drawImage(pacman[4 + i], xValue - 24, yValue - 24, this);
            paint(toScreenBuffer);
            Graphics appGraphics = getGraphics();
            appGraphics.drawImage(toScreen, 0, 0, this);
            appGraphics.drawImage(toScreen, 0, 0, this);
            appGraphics.dispose();
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
            }
        }
        // Blacks out the 25x25 cell so that no frame of the animation remains after it ends.
        buffer.fillRect(xValue - 24, yValue - 24, 25, 25);
        paint(toScreenBuffer);
        getGraphics().drawImage(toScreen, 0, 0, this);
    }

    /**
     * The paint method -- called by the system upon redraw.
     */
    public void paint(Graphics g)
    {
        // Used both by the system on redraw and directly with toScreenBuffer, so in either case it
        // copies whatever ecranJeu currently holds.
        g.drawImage(ecranJeu, 0, 0, this);
        getToolkit().sync();
    }

    /**
     * Repaints the labyrinth background in the level screen and the sound icon
     */
    public void paintLevel(int levelNo)
    {
        // Only levels 1 and 2 have a background; any other number leaves the maze layer unchanged
        // and only redraws the sound icon.
        if (levelNo == 1)
            bufferPoints.drawImage(labyrinthe, 0, 0, Color.black, null);
        if (levelNo == 2)
            bufferPoints.drawImage(labyrinthe1, 0, 0, Color.black, null);
        if (sound)
            bufferPoints.drawImage(sounder, 20, 5, null);
        else
            bufferPoints.drawImage(sounderOff, 20, 5, null);
    }

    /**
     * Plays the sound of the ghosts panicking
     */
    public void panic()
    {
        if (sound)
            play(getDocumentBase(), "ghosteat2.au");
    }

    /**
     * Shows a ready message before starting a new game
     */
    public void ready()
    {
        // Blanks the frame, shows the message, and blocks the calling thread for 4 s before a new
        // game is built.
        buffer.setColor(Color.black);
        buffer.fillRect(0, 0, 527, 428);
        buffer.setColor(Color.red);
        buffer.drawString("Ready!", 250, 210);
        repaint();
        if (sound)
            play(getDocumentBase(), "pacstart.au");
        try
        {
            Thread.sleep(4000);
        }
        catch (InterruptedException e)
        {
        }
    }

    /**
     * Main loop of the game
     * Starts with the intro-screen until game finished and then back again
     */
    public void run()
    {
        // The intro is drawn once here; after that, the idle branch redraws it only while game is
        // still null.
        newIntroView();
        while (true)
        {
            if (finished)
            {
                try
                {
                    // While idle, the loop polls the flags every 200 ms rather than spinning.
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                }
                if (clear)
                {
                    if (game != null)
                    {
                        buffer.drawImage(labyrinthe, 0, 0, Color.black, null);
                        buffer.setColor(Color.black);
                        buffer.fillRect(164, 114, 200, 200);
                        buffer.setColor(Color.blue);
                        buffer.drawRect(164, 114, 200, 200);
                        buffer.setColor(Color.red);
                        // Picks the message by score band: below 2000, below 4000, below 10000, or
                        // 10000 and above. For example, a score of 3500 shows "Well done!".
                        if (game.score < 2000)
                            buffer.drawString("Please try again ...", 220, 200);
                        else if (game.score < 4000)
                            buffer.drawString("Well done!", 240, 200);
                        else if (game.score < 10000)
                            buffer.drawString("Excellent!", 240, 200);
                        else if (game.score >= 10000)
                        {
                            buffer.drawString("Congratulations!", 240, 170);
                            buffer.drawString("Back to the 80's!", 220, 200);
                        }
                        buffer.drawString("You scored " + game.score, 230, 230);
                    }
                    else
                        introView.refresh();
                    repaint();
                    clear = false;
                }
            }
            // newGame is set by keyDown() on the event thread. The order matters: the position
            // views need the new game's labyrinth, and running is set last so the inner loop only
            // starts once every view exists.
            if (newGame)
            {
                ready();
                game = new Game(theApp, this);
                newPositionView();
                newActorsView();
                newScoreView();
                finished = false;
                newGame = false;
                // Re-arms the one-time result screen that the idle branch draws after this game
                // ends.
                clear = true;
                running = true;
            }
            // Each frame rebuilds ecranJeu, copies it to toScreen, blits it, then advances the
            // model and sleeps sleepTime ms. The loop ends only when running is cleared, for
            // example by stopThatGame().
            while (running)
            {
                updateViews();
                paint(toScreenBuffer);
                Graphics appGraphics = getGraphics();
                appGraphics.drawImage(toScreen, 0, 0, this);
                appGraphics.dispose();
                game.step();
                try
                {
                    Thread.sleep(sleepTime);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
    }

    /**
     * Method from the game-controller, called when getting a fruit
     */
    public void soundFruit()
    {
        if (sound)
            play(getDocumentBase(), "fruiteat.au");
    }

    /**
     * Method from the game-controller, called when a pacman eats a point
     */
    public void soundPill()
    {
        if (sound)
            play(getDocumentBase(), "eat.au");
    }

    /**
     * The start method
     */
    public void start()
    {
        // Guards against starting a second loop thread if start() is called again while one
        // exists.
        if (theApp == null)
        {
            theApp = new Thread(this);
            theApp.start();
        }
    }

    /**
     * The stop method.
     */
    public void stop()
    {
        if (theApp != null)
            theApp.stop();
        // Clearing the reference lets a later start() launch a fresh thread, which begins run()
        // again from the intro view.
        theApp = null;
    }

    /**
     * removes control from PacMan
     */
    public void stopThatGame()
    {
        // Ending running breaks the inner loop in run(), and finished sends it to the idle branch,
        // which shows the score screen because clear was set when the game began.
        running = false;
        finished = true;
    }

    /**
     * Update the representation of the labyrinth
     */
    public void updateViews()
    {
        // Copying the maze layer first erases the previous frame's actors; the score is drawn last
        // so that it stays on top of the sprites.
        buffer.drawImage(points, 0, 0, null);
        pacView.refresh();
        redView.refresh();
        pinkView.refresh();
        greenView.refresh();
        blueView.refresh();
        scoreView.refresh();
        getToolkit().sync();
    }
}
