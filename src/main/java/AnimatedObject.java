import java.awt.Point;
import java.util.Observable;

// a moving object of the game
// can move sequencially
class AnimatedObject extends Observable {


	// this mobile object has a state
	
	State state;
	
	// stores his position and his speed
	Position pos;
	Game game;
	int speed;
	int dir;
	
	// constructor initialise position and direction

	public AnimatedObject(Position p, int s, int d, Game g)
	{
		pos = p;
		speed = s;
		dir = d;
		game = g;
	}

	/**
	 * The no-argument constructor leaves the position, state and game null. step, act and
	 * physicalPlace can only be called after setPlace and setState.
	 */
	public AnimatedObject()
	{
		pos = null;
		speed = 0;
		dir = 0;
	}

	
	// some get and set methods
	// for the access to the associated position

	public void setPlace(Position p)
	{
		pos = p;
	}

	public Position getPlace()
	{
		return pos;
	}

	public Point physicalPlace()
	{
		return pos.getPos();
	}



	// some get and set methods
	// for the access to the speed

	public void setSpeed(int s)
	{
		speed = s;
	}

	public int getSpeed()
	{
		return speed;
	}

	

	// Some get and set methods
	// for the access to direction

	public void setDir(int d)
	{
		dir = d;
	}

	public int getDir()
	{
		return dir;
	}



	// move to next position, the move is
	// delegated to the current state

	public void step()
	{
		// Movement is delegated to the current state, so swapping the state changes how the object
		// moves without changing this class.
		state.step(this);
		
	}

	// the action associated to the state is done
	public void act()
	{

		state.act(this);

	}

	public void setState(State s)
	{
		state = s;
	}

	public String getState()
	{
		return state.toString();
	}

	public Game getGame()
	{
		return game;
	}
	
}
