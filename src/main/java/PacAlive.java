/**
 * Moves the pacman: on a path it advances one pixel per step and, on arrival, eats what the place
 * holds and stands on it; at a place it takes the wanted direction, or, when a null exit makes the
 * path copy throw, the last direction that worked, kept in a static field; if both fail it waits.
 */
class PacAlive extends State
{
	static int memDir;
	public void step(AnimatedObject  animated)
	{
		if (animated.getPlace().name().equals("chemin"))
		{
			Chemin ch = (Chemin) animated.getPlace();

			if (ch.step() >= 25)
			{
				ch.end().eat();
				animated.setPlace(ch.end());
				
			}
		}
		
		if (animated.getPlace().name().equals("place"))
		{
			try
			{
				Place p = (Place) animated.getPlace();
				
				Chemin chemin = new Chemin(p.possibleDirection(animated.getDir()));
				animated.setPlace(chemin);
				((PacMan) animated).dirChanged();
				memDir = animated.getDir();
			}
			catch (Exception e1)
			{
				// the wanted direction is blocked, keep the last one
				try
				{
					Place p = (Place) animated.getPlace();
					Chemin chemin = new Chemin(p.possibleDirection(memDir));
					animated.setPlace(chemin);
				}
				catch (Exception e2)
				{
				}
			}
			
		}
	}

	
}
