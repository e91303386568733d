/*
 * Moves a frightened ghost: each step counts down its panic time, walks its path, and at each
 * place flees by taking the open exit whose end lies farthest from the pacman's point, avoiding a
 * turn back when another exit is open. When the time runs out the ghost returns to hunting, and
 * near the end it blinks. A hit turns it into a zombie and adds to the score.
 */
import java.awt.Point;

class FPanic extends State
{

	/**
	 * Shared by all panic states, so the panic sound plays once every four path choices across all
	 * frightened ghosts: 0, 1, 2, 3, then the sound and a reset.
	 */
	static int sound;
	public void step(AnimatedObject  animated)
	{

		// time() decrements on each call and is called twice per step, so a count of 400 lasts
		// about 200 steps and blinking starts after about 100.
		if (((Fantome) animated).time() <= 0)
			((Fantome) animated).live();
		
		if (animated.getPlace().name().equals("chemin"))
		{
			Chemin ch = (Chemin) animated.getPlace();
			
			if (ch.step() >= 25)
			{
				animated.setPlace(ch.end());
				
			}
		}
		
		if (animated.getPlace().name().equals("place"))
		{
			Place p = (Place) animated.getPlace();
			fuitPac(animated);
			Chemin chemin = new Chemin(p.possibleDirection(animated.getDir()));
			animated.setPlace(chemin);
		}

		if (((Fantome) animated).time() <= 200)
			((Fantome) animated).blink();
	}

	public void fuitPac(AnimatedObject  animated)
	{
		int dir = 0;
		double distances[] = new double[4];
		double maxDist = 0;

		if (sound == 3)
		{
			Game.superviseur.panic();
			sound = 0;
		}
		else
			sound++;
		
		
		Point positionPac = ((Fantome) animated).getPacPos();
		Place positionFan = (Place) animated.getPlace();

		for (int i = 0; i < 4; i++)
		{
			if (positionFan.possibleDirection(i) != null)
			{
				Place positionTemp = positionFan.possibleDirection(i).end();
				double dist = Math.sqrt(Math.pow(positionPac.x - positionTemp.getPos().x, 2)
							+ Math.pow(positionPac.y - positionTemp.getPos().y, 2));
				// Closed exits keep distance 0, so they can only win when no open exit is farther
				// than 0; dir then stays 0.
				distances[i] = dist;
				if (dist > maxDist)
				{
					maxDist = dist;
					dir = i;
				}
			}
			else
				distances[i] = 0;
		}
		// If the farthest exit is the reverse of the current move, the farthest of the other exits
		// is taken instead; when those are all closed none beats 0 and the reverse stays.
		maxDist = 0;
		if (dir == 0)
		{
			if (animated.getDir() == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i != 0)
					{
						if (distances[i] > maxDist)
						{
							maxDist = distances[i];
							dir = i;
						}
					}
				}
			}
		}
		if (dir == 1)
		{
			if (animated.getDir() == 0)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i != 1)
					{
						if (distances[i] > maxDist)
						{
							maxDist = distances[i];
							dir = i;
						}
					}
				}
			}
		}
		if (dir == 2)
		{
			if (animated.getDir() == 3)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i != 2)
					{
						if (distances[i] > maxDist)
						{
							maxDist = distances[i];
							dir = i;
						}
					}
				}
			}
		}
		if (dir == 3)
		{
			if (animated.getDir() == 2)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i != 3)
					{
						if (distances[i] > maxDist)
						{
							maxDist = distances[i];
							dir = i;
						}
					}
				}
			}
		}
		animated.setDir(dir);

	}

	public void act(AnimatedObject animated)
	{
		
		((Fantome) animated).zombie();
		// zombie() runs first, so the ghost is already heading home when the score is added.
		animated.getGame().fantomeKilled(animated.physicalPlace()); 
	}

}
