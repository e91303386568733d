// a place available to the game engine where a
// part of the score can be stored
// a bonus appears and disappears periodically,
// eating it plays a sound effect

class BonusPlace extends Place
{

	int timeA = 400;
	int timeB = 300;

	// Constructor
	// the place starts empty
	
	public BonusPlace(int px, int py, Game g)
	{
		super("place", px, py, g);
		comestible = null;
	}
	
	public void step()
	{
		// timeA counts the empty steps before a bonus appears. The "plein" and "vide"
		// notifications tell observers to show or hide it.
		if (timeA-- > 0)
		{
		}
		else if (timeB-- == 300)
		{
			comestible = new Bonus();
			setChanged();
			notifyObservers("plein");
		}
		else if (timeB-- == 0)
		{
			comestible = null;
			setChanged();
			notifyObservers("vide");
			timeA = 400;
			timeB = 350;
		}
		
	}

	public void eat()
	{
		if (comestible != null)
		{
			game.addToScore(comestible.value());
			Game.superviseur.soundFruit();
			comestible = null;
			// Eating resets both timers, so the next bonus waits the full delay again.
			timeA = 400;
			timeB = 300;
			setChanged();
			notifyObservers("vide");
		}
	}
}
