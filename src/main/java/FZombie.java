/*
 * Brings an eaten ghost back to a fixed home point: each step it revives the ghost once it is
 * within 10 px of home, walks the current path, and at each place takes the open exit whose end
 * lies nearest home, avoiding a turn back when another exit is open.
 */
import java.awt.Point;

class FZombie extends State
{
	/**
	 * Target in screen pixels; revival needs the ghost's point within 10 px of it.
	 */
	Point home = new Point(275, 200);
	public void step(AnimatedObject  animated)
	{
		// Euclidean distance; live() swaps the state to hunting and lowers the speed by 2, but the
		// rest of this step still runs the homeward choice.
		if (Math.sqrt(Math.pow(home.x - animated.physicalPlace().x, 2)
				+ Math.pow(home.y - animated.physicalPlace().y, 2)) <= 10)
				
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
			goHome(animated);
			Chemin chemin = new Chemin(p.possibleDirection(animated.getDir()));
			animated.setPlace(chemin);
		}
	}

	public void goHome(AnimatedObject  animated)
	{
		int dir = 0;
		double distances[] = new double[4];
		// Closed exits get 10000 so that any open exit beats them; this needs every real distance
		// in the maze to stay below 10000.
		double minDist = 10000;
		Place positionFan = (Place) animated.getPlace();

		for (int i = 0; i < 4; i++)
		{
			if (positionFan.possibleDirection(i) != null)
			{
				Place positionTemp = positionFan.possibleDirection(i).end();
				double dist = Math.sqrt(Math.pow(home.x - positionTemp.getPos().x, 2)
							+ Math.pow(home.y - positionTemp.getPos().y, 2));
				distances[i] = dist;
				if (dist < minDist)
				{
					minDist = dist;
					dir = i;
				}
			}
			else
				distances[i] = 10000;
		}
		// Reversal check as in the panic state but by smallest distance: with current 1 and
		// nearest exit 0, exits 2 at 80 and 3 at 120 give 2; if those are closed, the reverse
		// stays.
		minDist = 10000;
		if (dir == 0)
		{
			if (animated.getDir() == 1)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i != 0)
					{
						if (distances[i] < minDist)
						{
							minDist = distances[i];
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
						if (distances[i] < minDist)
						{
							minDist = distances[i];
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
						if (distances[i] < minDist)
						{
							minDist = distances[i];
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
						if (distances[i] < minDist)
						{
							minDist = distances[i];
							dir = i;
						}
					}
				}
			}
		}
		animated.setDir(dir);
	}

	
}
