/*
 * Steers a ghost in its normal hunting state: each step moves it one pixel along its current path,
 * and on reaching a place findPac picks a new direction and the ghost starts a fresh copy of that
 * exit's path. The choice favours the pacman's point when it shares a row or column, otherwise an
 * open exit is drawn at random, and a turn back is avoided when another exit is open. When the
 * game finds a hit, act ends a life.
 */
import java.awt.Point;

class FAlive extends State
{
	public void step(AnimatedObject  animated)
	{
		if (animated.getPlace().name().equals("chemin"))
		{
			Chemin ch = (Chemin) animated.getPlace();
			
			// Chemin.step returns the next counter value; it reaches 25 after 24 one-pixel moves,
			// from 24 px down to 1 px off the place, and the ghost is then put on the place
			// itself.
			if (ch.step() >= 25)
			{
				animated.setPlace(ch.end());
				
			}
		}
		
		// Not an else: a ghost that has just arrived picks its next path in the same step, so it
		// never rests on a place.
		if (animated.getPlace().name().equals("place"))
		{
			Place p = (Place) animated.getPlace();
			findPac(animated);
			// Copying the place's path gives the ghost its own progress counter starting at 1 and
			// leaves the path stored on the place untouched.
			Chemin chemin = new Chemin(p.possibleDirection(animated.getDir()));
			animated.setPlace(chemin);
		}
	}

	// this method sets the direction of the fantome
	// according to the pacman position
	public void findPac(AnimatedObject  animated)
	{
		// 5 marks that no direction is chosen yet; codes 0 to 3 are left, right, up and down, as
		// the game's key methods set them.
		int dir = 5;
		Point positionPac = ((Fantome) animated).getPacPos();
		Place positionFan = (Place) animated.getPlace();

		

		// cherche direction du pacman et corrige la direction du Fantome en consequence
		
		if (positionPac.x == positionFan.x)
		{
			// Screen y grows downward, so a pacman with a larger y is below the ghost and 3 is
			// wanted.
			if (positionPac.y > positionFan.y)
			{
				if (positionFan.possibleDirection(3) != null)
					dir = 3;
			}
			else if (positionPac.y < positionFan.y)
			{
				if (positionFan.possibleDirection(2) != null)
					dir = 2;
			}
		}
		else if (positionPac.y == positionFan.y)
		{
			if (positionPac.x < positionFan.x)
			{
				if (positionFan.possibleDirection(0) != null)
					dir = 0;
			}
			else if (positionPac.x > positionFan.x)
			{
				if (positionFan.possibleDirection(1) != null)
					dir = 1;
			}
		}

		// randomize direction si pas de direction

		if (dir == 5)
		{
			while (dir == 5)
			{
				// Gives an integer from 0 to 3; the loop repeats until it lands on an exit that
				// exists.
				int cdir = (int) ((Math.random()*10)%4);
				if (positionFan.possibleDirection(cdir) != null)
					dir = cdir;
			}
		}

		// corrige direction si sens inverse entre direction du fantome et direction souhaitee

		
		if (dir == 0)
		{
			// Going left right after moving right would turn back, so when another exit is open a
			// random open exit other than left is drawn; with current 1 and open exits 0, 1 and 3
			// the result is 1 or 3.
			if (animated.getDir() == 1)
			{
				if (positionFan.possibleDirection(2) != null || positionFan.possibleDirection(3) != null
					|| positionFan.possibleDirection(1) != null)
				{
					while (dir == 0)
					{
						int cdir = (int) ((Math.random()*10)%4);
						if (positionFan.possibleDirection(cdir) != null)
							dir = cdir;
					}
				}
				else
					dir = 0;
			}

		}

		if (dir == 1)
		{
			if (animated.getDir() == 0)
			{
				if (positionFan.possibleDirection(2) != null || positionFan.possibleDirection(3) != null
					|| positionFan.possibleDirection(0) != null)
				{
					while (dir == 1)
					{
						int cdir = (int) ((Math.random()*10)%4);
						if (positionFan.possibleDirection(cdir) != null)
							dir = cdir;
					}
				}
				else
					dir = 1;
			}
		}

		if (dir == 2)
		{
			// The same reversal check for up against a current downward move, written as one
			// condition.
			if (animated.getDir() == 3 && (positionFan.possibleDirection(0) != null
				|| positionFan.possibleDirection(1) != null || positionFan.possibleDirection(3) != null))
			{
				while (dir == 2)
				{
					int cdir = (int) ((Math.random()*10)%4);
					if (positionFan.possibleDirection(cdir) != null)
						dir = cdir;
				}
			}

		}


		if (dir == 3)
		{
			if (animated.getDir() == 2 && (positionFan.possibleDirection(0) != null
				|| positionFan.possibleDirection(1) != null || positionFan.possibleDirection(2) != null))
			{
				while (dir == 3)
				{
					int cdir = (int) ((Math.random()*10)%4);
					if (positionFan.possibleDirection(cdir) != null)
						dir = cdir;
				}
			}
		}


		// Fantome overrides setDir, so this also sends the image code for the new direction to the
		// ghost's observers.
		animated.setDir(dir);

	}


	// a living fantome that hits the pacman kills it

	public void act(AnimatedObject animated)
	{
		animated.getGame().pacmanKilled();
	}


}
