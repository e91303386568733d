/**
 * Pacman model that starts alive; die switches to the dead state and sends image code 5, while
 * setDir only records the direction without notifying.
 */
class PacMan extends AnimatedObject 
{
	int oldDir;
	
	public PacMan(Position p, int s, int d, Game g)
	{
		super(p, s, d, g);
		state = new PacAlive();
	}

	public void die()
	{
		state = new PacDead();
		setChanged();
		notifyObservers("5");
	}

	public void dirChanged()
	{

		setChanged();

		notifyObservers(""+dir);

		
	}

	public void live()
	{
		state = new PacAlive();
	}
	public void setDir(int d)
	{
		dir = d;
	}
	
	public void setOldDir(int d)
	{
		oldDir = d;
	}

	public int oldDir()
	{
		return oldDir;
	}

}
