import java.awt.Point;

class Game
{

	Laby labyrinthe = new Laby();
	Thread animator;
	static PacManApp superviseur;
	PacMan pacman;
	Fantome fantomes[] = new Fantome[4];
	int score;
	int nextPac;
	int level;
	int labyCpt = 1;
	int labyLevel = 1;
	int nbLives;
	int nbPoints;
	int pacSpeed;
	int fantSpeed;
	final int maxSpeed = 8;

	int nbKilled;
	

	public Laby getLabyrinthe()
	{
		return labyrinthe;
	}

	public PacMan getPacman()
	{
		return pacman;
	}
	
	public Fantome[] getFantomes()
	{
		return fantomes;
	}


	public void up()
	{
		pacman.setDir(2);
	}

	public void down()
	{
		pacman.setDir(3);
	}

	public void left()
	{
		pacman.setDir(0);
	}

	public void right()
	{
		pacman.setDir(1);
	}


	public Game(Thread t, PacManApp a)
	{
		labyrinthe.initialize(this, 1);
		animator = t;
		superviseur = a;
		superviseur.paintLevel(1);
		score = 0;
		nextPac = 0;
		level = 1;
		nbLives = 3;
		// The first labyrinth holds 174 points and the second 168. The stage ends when the count
		// reaches 0.
		nbPoints = 174;
		pacSpeed = 5;
		fantSpeed = 5;

		addActors();
	}

	public int getScore()
	{
		return score;
	}

	public int getLevel()
	{
		return level;
	}

	public int getLives()
	{
		return nbLives;
	}

	public void addToScore(int i)
	{
		// An extra life comes when more than 2000 points build up, and the counter then restarts
		// at 0. For example, 1950+100 gives 2050, which grants a life and drops the excess 50.
		nextPac = nextPac + i;
		if (nextPac > 2000)
		{
			superviseur.newLife();
			nbLives++;
			nextPac = 0;
		}
		
		score = score + i;
		
	}

	public void removePoint()
	{
		nbPoints--;
	}

	public boolean stageIsFinished()
	{
		if (nbPoints == 0)
			return true;
		else
			return false;
	}

	public void nextStage()
	{
		superviseur.labyBlink(labyLevel);

		// choix de l'animation de fin de niveau

		if ((level % 2) == 0)
			superviseur.anim4();
		else 
		{
			if ((level == 1) || (level == 7) || (level == 13))
				superviseur.anim2();
			if ((level == 3) || (level == 9) || (level == 15))
				superviseur.anim1();
			if ((level == 5) || (level == 11) || (level == 17))
				superviseur.anim3();
			if (level > 17)
				superviseur.anim4();	
		}
	
		// changement de labyrinthe
		
		if (labyCpt > 0)
		{
			labyrinthe.initialize(this, 2);
			superviseur.paintLevel(2);
			labyLevel = 2;
			labyCpt = 0;
		}
		else
		{
			labyrinthe.initialize(this, 1);
			superviseur.paintLevel(1);
			labyLevel = 1;
			labyCpt++;
		}
		

		// Actors are rebuilt after initialize because their starting places come from the new
		// labyrinth.
		addActors();
		superviseur.newPositionView();
		superviseur.newActorsView();

		// modification de la vitesse tous les deux niveaux
		
		if ((level % 2) == 0)
		{
			pacman.setSpeed(++pacSpeed);		/* en ++pacSpeed: incrémentaton de variable		*/
			fantSpeed++;
			for (int i = 0; i < 4; i++)
				fantomes[i].setSpeed(fantSpeed);
		}
		
		if (labyLevel == 2)
			nbPoints = 168;
		else
			nbPoints = 174;
		// The stage bonus uses the level just finished. For example, leaving level 3 adds 1500.
		score = score + 500*level;	
		level++;

		
	
	}

	// pacman et les fantomes sont crees
	
	public void addActors()
	{
		pacman = new PacMan(labyrinthe.getPlace(9,10), pacSpeed, 0, this);
		fantomes[0] = new Fantome(labyrinthe.getPlace(7,11), fantSpeed, 0, this);
		fantomes[1] = new Fantome(labyrinthe.getPlace(7,10), fantSpeed, 0, this);
		fantomes[2] = new Fantome(labyrinthe.getPlace(7,9), fantSpeed, 0, this);
		fantomes[3] = new Fantome(labyrinthe.getPlace(7,11), fantSpeed, 0, this);
	}


	public void pacmanKilled()
	{
		if (nbLives > 0)
		{

			pacman.die();
			superviseur.pacDead();
			superviseur.pacDeadAnim(pacman.physicalPlace().x,pacman.physicalPlace().y);
			try
			{
				// This blocks the calling thread for one second after the death animation.
				Thread.sleep(1000);
			}
			catch (InterruptedException p) 
			{
			}
			nbLives--;
			if (nbLives > 0)
			{
				superviseur.ready();
				addActors();
				superviseur.newActorsView();
			}
			else
			{
				superviseur.stopThatGame();
			}
		}	
	}

	public void fantomeKilled(Point p)
	{
		
		superviseur.fantDead();
		// Successive kills within one panic are worth 100, 200, 300 and so on. panic() resets the
		// count.
		score = score + 100*(++nbKilled);
	}

	public void panic()
	{
		
		for (int i = 0; i < 4; i++)
		{
			if (fantomes[i].getState().startsWith("FAlive"))
			{
				fantomes[i].panic();
				nbKilled = 0;
			}
		}

	}
		
	
	// for the 4 fantomes, it checks if they have hit
	// the Pacman
	// there are speeds for the fantomes and the pacman,
	// as a result, there is a for loop that ends with pacman or fantomes
	// when one of them has moved more cells than the other

	public void step()
	{

			// Each step has 8 sub-ticks, and an actor with speed s moves on the first s of them. A
			// speed above 8 therefore adds no moves.
			for (int i = 0; i < maxSpeed; i++)
			{
				if (i < pacman.getSpeed())
					pacman.step();

				for (int j = 0; j < 4; j++)
				{
					Point pt = pacman.physicalPlace();
					int posX = fantomes[j].getPlace().x;
					int posY = fantomes[j].getPlace().y;

					// vitesse reduite pour les fantomes aux bords du labyrinthe

					if ((labyLevel == 1) && (posY == 200) && (posX < 75 || posX > 425))
					{
						if (i < 3)
						{
							fantomes[j].step(pacman.physicalPlace(), pt);
							if (fantomes[j].checkHit())
								fantomes[j].act();
						}
					}
					else if ((labyLevel == 2) && (posY == 50 || posY == 300) && (posX < 50 || posX > 450))
					{
						if (i < 3)
						{
							fantomes[j].step(pacman.physicalPlace(), pt);
							if (fantomes[j].checkHit())
								fantomes[j].act();
						}
					}
					else if (i < fantomes[j].getSpeed())
					{
						fantomes[j].step(pacman.physicalPlace(), pt);
						if (fantomes[j].checkHit())
							fantomes[j].act();
					}
					
				}
 
			}

			((BonusPlace) labyrinthe.getPlace(9,10)).step();

			if (stageIsFinished())
			nextStage();


		
	}

}
