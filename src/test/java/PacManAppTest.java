import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Event;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// the jobs of ../shared/jobs.md, played on PacManApp as the host stand-in runs it
public class PacManAppTest
{
	PacManApp app = new PacManApp();
	Vector<String> clips = new Vector<String>();
	AppletViewer host = new AppletViewer(app)
	{
		public AudioClip getAudioClip(URL url)
		{
			clips.add(url.getPath().substring(url.getPath().lastIndexOf('/') + 1));
			return super.getAudioClip(url);
		}
	};

	// the JDK loads its fonts on the first text drawn, which fails at times when two threads draw at once
	@BeforeClass
	public static void loadFonts()
	{
		new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().drawString("Ready!", 0, 0);
	}

	@Before
	public void open() throws Exception
	{
		host.open();
		// the intro is drawn once, then the applet waits for 'p'
		await(() -> !app.clear);
	}

	@After
	public void close()
	{
		app.stop();
		host.dispose();
	}

	// a game set up as PacManApp.run does it, stepped by the test while the applet stays on its intro
	Game game()
	{
		app.game = new Game(null, app);
		app.newPositionView();
		app.newActorsView();
		app.newScoreView();
		return app.game;
	}

	Place place(int i, int j)
	{
		return app.game.getLabyrinthe().getPlace(i, j);
	}

	void steps(AnimatedObject a, int n)
	{
		for (int k = 0; k < n; k++)
			a.step();
	}

	void stillGhosts()
	{
		for (Fantome f : app.game.getFantomes())
			f.setSpeed(0);
	}

	// true when the game screen shows that colour somewhere in the box
	boolean shows(Color c, int x, int y, int w, int h)
	{
		for (int i = x; i < x + w; i++)
			for (int j = y; j < y + h; j++)
				if (((BufferedImage) app.ecranJeu).getRGB(i, j) == c.getRGB())
					return true;
		return false;
	}

	void await(Callable<Boolean> done) throws Exception
	{
		for (int k = 0; k < 400 && !done.call(); k++)
			Thread.sleep(50);
		assertTrue(done.call());
	}

	@Test
	public void startShowsTheIntro() throws Exception
	{
		await(() -> shows(Color.white, 190, 70, 150, 50) && shows(Color.red, 190, 260, 190, 65));
		assertTrue(app.theApp.isAlive());
		assertNull(app.game);
	}

	@Test
	public void pStartsANewGameOnLabyrinth1() throws Exception
	{
		// one step a minute, so the actors are seen where they start
		app.sleepTime = 60000;
		app.keyDown(null, 'p');
		await(() -> shows(Color.red, 250, 195, 40, 20) && clips.contains("pacstart.au"));
		await(() -> app.running && shows(Color.white, 50, 5, 180, 18));
		Game game = app.game;
		assertEquals(1, game.getLevel());
		assertEquals(3, game.getLives());
		assertNotNull(place(7, 0));
		assertTrue(game.getPacman().physicalPlace().distance(place(9, 10).getPos()) <= 5);
		int house[] = { 11, 10, 9, 11 };
		for (int k = 0; k < 4; k++)
			assertTrue(game.getFantomes()[k].physicalPlace().distance(place(7, house[k]).getPos()) <= 5);
	}

	@Test
	public void keysSteerAndABlockedWayKeepsTheLastOne()
	{
		// before the first game an arrow does nothing
		app.keyDown(null, Event.UP);
		PacMan pac = game().getPacman();
		int keys[] = { Event.LEFT, 'j', Event.RIGHT, 'l', Event.UP, 'i', Event.DOWN, 'k' };
		for (int k = 0; k < 8; k++)
		{
			app.keyDown(null, keys[k]);
			assertEquals(k / 2, pac.getDir());
		}
		pac.setDir(0);
		steps(pac, 1);
		// up is wall over (9,9) and (9,8), open over (9,7)
		app.keyDown(null, 'i');
		steps(pac, 48);
		assertEquals(place(9, 8).getPos(), pac.physicalPlace());
		steps(pac, 48);
		assertEquals(place(8, 7).getPos(), pac.physicalPlace());
	}

	@Test
	public void eatingScoresAndErasesThePlace()
	{
		Game game = game();
		PositionView view = null;
		for (Object v : app.views)
			if (((PositionView) v).model == place(9, 9))
				view = (PositionView) v;
		steps(game.getPacman(), 25);
		assertEquals(10, game.getScore());
		assertNull(place(9, 9).getComestible());
		assertEquals("vide", view.status);
		assertEquals("eat.au", clips.lastElement());
		place(1, 1).eat();
		assertEquals(60, game.getScore());
		assertEquals(172, game.nbPoints);
	}

	@Test
	public void powerPillPanicsTheGhostsAndEatenOnesRunHome() throws Exception
	{
		Game game = game();
		PacMan pac = game.getPacman();
		Fantome f[] = game.getFantomes();
		pac.setPlace(new Chemin(place(1, 1), 1, 0));
		steps(pac, 24);
		assertEquals(50, game.getScore());
		for (Fantome x : f)
		{
			assertTrue(x.getState().startsWith("FPanic"));
			assertEquals(2, x.getSpeed());
		}
		// two of them on the pacman: 100 then 200
		f[0].setPlace(place(1, 1));
		f[1].setPlace(place(1, 1));
		game.step();
		assertEquals(350, game.getScore());
		assertTrue(f[0].getState().startsWith("FZombie"));
		assertTrue(clips.contains("ghosteat.au"));
		// flees: from (3,3) away from a pacman on (3,1)
		f[2].setDir(1);
		f[2].setPlace(place(3, 3));
		f[2].step(place(3, 1).getPos(), place(3, 1).getPos());
		assertEquals(1, f[2].getDir());
		// blinks near the end of the panic
		Set<Integer> images = new HashSet<Integer>();
		f[2].setPanicTime(100);
		for (int k = 0; k < 10; k++)
		{
			f[2].step(pac.physicalPlace(), pac.physicalPlace());
			images.add(app.greenView.imageState / 4);
		}
		assertEquals(2, images.size());
		// the zombie runs home from a far corner and lives again
		f[0].setPlace(place(15, 1));
		for (int k = 0; k < 5000 && f[0].getState().startsWith("FZombie"); k++)
			f[0].step(pac.physicalPlace(), pac.physicalPlace());
		assertTrue(f[0].getState().startsWith("FAlive"));
		assertTrue(f[0].physicalPlace().distance(275, 200) <= 10);
		assertEquals(5, f[0].getSpeed());
	}

	@Test(timeout = 30000)
	public void livingGhostsChaseSlowInTunnelsAndKill()
	{
		Game game = game();
		Fantome f[] = game.getFantomes();
		// chases a pacman seen along its row
		f[3].setPlace(place(3, 5));
		f[3].step(place(3, 1).getPos(), place(3, 1).getPos());
		assertEquals(0, f[3].getDir());
		// moving down into a place open only upward, it turns back
		place(3, 1).addCheminAt(null, 1);
		place(3, 1).addCheminAt(null, 3);
		f[3].setDir(3);
		f[3].setPlace(place(3, 1));
		f[3].step(place(9, 10).getPos(), place(9, 10).getPos());
		assertEquals(2, f[3].getDir());
		// in the tunnel of row 7 a ghost moves on 3 sub-steps of 8, elsewhere on 5, its speed
		f[0].setPlace(place(7, 1));
		f[1].setPlace(place(3, 3));
		game.step();
		game.step();
		assertEquals(5, ((Chemin) f[0].getPlace()).percent - 1);
		assertEquals(9, ((Chemin) f[1].getPlace()).percent - 1);
		// touching one costs a life
		f[2].setDir(1);
		f[2].setPlace(place(9, 9));
		game.step();
		assertEquals(2, game.getLives());
		assertTrue(clips.contains("killed.au") && clips.contains("pacstart.au"));
		assertTrue(shows(Color.red, 250, 195, 40, 20));
		assertEquals(place(9, 10).getPos(), game.getPacman().physicalPlace());
		assertEquals(place(7, 9).getPos(), game.getFantomes()[2].physicalPlace());
	}

	@Test
	public void lastLifeEndsOnTheScoreScreenAndPStartsAgain() throws Exception
	{
		app.keyDown(null, 'p');
		await(() -> app.running);
		Game game = app.game;
		game.nbLives = 1;
		// the pacman runs left to (9,1) and stays there, where a ghost is put
		await(() -> app.finished || game.getPacman().physicalPlace().equals(place(9, 1).getPos()));
		game.getFantomes()[0].setPlace(place(9, 1));
		await(() -> app.finished && !app.clear);
		assertEquals(0, game.getLives());
		// "Please try again ..." under 2000, and no "Congratulations!" line
		assertTrue(shows(Color.red, 220, 188, 18, 14));
		assertFalse(shows(Color.red, 240, 158, 100, 14));
		assertTrue(shows(Color.red, 230, 218, 80, 14));
		app.sleepTime = 60000;
		app.keyDown(null, 'p');
		await(() -> app.running && app.game != game);
	}

	@Test
	public void bonusFruitComesAndGoes()
	{
		Game game = game();
		PacMan pac = game.getPacman();
		pac.setSpeed(0);
		stillGhosts();
		BonusPlace bonus = (BonusPlace) place(9, 10);
		for (int k = 0; k < 401; k++)
			game.step();
		assertNotNull(bonus.getComestible());
		pac.setPlace(new Chemin(bonus, -1, 0));
		steps(pac, 24);
		assertEquals(100, game.getScore());
		assertEquals("fruiteat.au", clips.lastElement());
		assertNull(bonus.getComestible());
		for (int k = 0; k < 401; k++)
			game.step();
		assertNotNull(bonus.getComestible());
		for (int k = 0; k < 150; k++)
			game.step();
		assertNull(bonus.getComestible());
	}

	@Test
	public void moreThan2000PointsGiveALife()
	{
		Game game = game();
		game.addToScore(1995);
		steps(game.getPacman(), 25);
		assertEquals(4, game.getLives());
		assertTrue(clips.contains("extrapac.au"));
	}

	@Test
	public void clearedStagesAlternateTheLabyrinthsAndSpeedUp()
	{
		Game game = game();
		for (int level = 2; level <= 3; level++)
		{
			stillGhosts();
			game.nbPoints = 1;
			while (game.getLevel() < level)
				game.step();
			// labyrinth 2 has a tunnel on row 1, labyrinth 1 has not
			assertEquals(level == 2, place(1, 0) != null);
		}
		assertTrue(clips.contains("interm.au"));
		// 10 + 500 on level 1, 10 + 1000 on level 2
		assertEquals(1520, game.getScore());
		assertEquals(174, game.nbPoints);
		assertEquals(6, game.getPacman().getSpeed());
		assertEquals(6, game.getFantomes()[0].getSpeed());
	}

	@Test
	public void sTurnsTheSoundOffAndOn()
	{
		Game game = game();
		app.keyDown(null, 's');
		steps(game.getPacman(), 25);
		assertTrue(clips.isEmpty());
		app.keyDown(null, 's');
		steps(game.getPacman(), 24);
		assertEquals("eat.au", clips.lastElement());
	}

	@Test
	public void plusAndMinusChangeTheFrameDelay()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		app.keyDown(null, '+');
		app.keyDown(null, '+');
		app.keyDown(null, '-');
		System.setOut(out);
		assertEquals("Faster 0\nSlower 10\n", printed.toString().replace("\r", ""));
		assertEquals(10, app.sleepTime);
	}

	@Test
	public void stopEndsTheGameThread() throws Exception
	{
		Thread t = app.theApp;
		app.stop();
		t.join(5000);
		assertFalse(t.isAlive());
	}

	// the rules of issue 2 that both labyrinths keep
	@Test
	public void labyrinthsAreClosedWithoutDeadEndsAndLeadZombiesHome()
	{
		Game game = game();
		int dx[] = { 1, -1, 0, 0 };
		int dy[] = { 0, 0, 1, -1 };
		for (int level = 1; level <= 2; level++)
		{
			Laby laby = new Laby();
			laby.initialize(game, level);
			int comestibles = 0;
			int pills = 0;
			for (int i = 0; i < 17; i++)
			{
				for (int j = 0; j < 21; j++)
				{
					Place p = laby.getPlace(i, j);
					if (p == null)
						continue;
					if (p.getComestible() != null)
						comestibles++;
					if (p.getComestible() instanceof PowerPill)
						pills++;
					assertEquals(4, p.chemins.size());
					// each chemin starts here and runs left, right, up or down
					int open = 0;
					for (int d = 0; d < 4; d++)
					{
						Chemin c = p.possibleDirection(d);
						if (c == null)
							continue;
						open++;
						assertEquals(new Point(dx[d], dy[d]), c.dxDy());
						if (j % 20 != 0)
							assertEquals(p.getPos(), c.getPos());
					}
					assertTrue(open >= 2 || (i == 7 && (j == 9 || j == 11)));
					for (int d = 0; d < 4; d++)
					{
						Fantome f = new Fantome(p, 5, d, game);
						f.zombie();
						for (int k = 0; k < 5000 && f.getState().startsWith("FZombie"); k++)
							f.step(null, null);
						assertTrue("zombie lost from " + i + "," + j, f.getState().startsWith("FAlive"));
					}
				}
			}
			assertEquals(level == 1 ? 174 : 168, comestibles);
			assertEquals(4, pills);
			int tunnels[] = (level == 1) ? new int[] { 7 } : new int[] { 1, 11 };
			for (int r : tunnels)
			{
				assertEquals(laby.getPlace(r, 20), laby.getPlace(r, 0).possibleDirection(0).end());
				assertEquals(laby.getPlace(r, 0), laby.getPlace(r, 20).possibleDirection(1).end());
			}
		}
	}
}
