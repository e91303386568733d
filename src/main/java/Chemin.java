import java.awt.Point;

class Chemin extends Position
{

	

	// stores the link to the destination place

	Place end;

	// stores dx,dy

	int dx;
	int dy;


	// constructeur
	
	public Chemin(Place e, int px, int py)
	{
		end = e;
		name = "chemin";
		dx = px;
		dy = py;
		// The path starts one cell, 25 pixels, away from end along dx,dy. For example, dx=1, dy=0
		// puts it 25 pixels right of end.
		x = end.getPos().x + dx*25; 
		y = end.getPos().y + dy*25;
		
		
	}

	// clone constructor
	
	public Chemin(Chemin c)
	{
		end = c.end();
		name = "chemin";
		dx = c.dxDy().x;
		dy = c.dxDy().y;
		x = end.getPos().x + dx*25; 
		y = end.getPos().y + dy*25;
	}

	
	// returns the place at the end	
	
	public Place end()
	{
		return end;
	}

	public Point dxDy()
	{
		return new Point(dx, dy);
	}
	
	// moves of a dx,dy   
	// it always stores it position as x,y
	// as a result, intermediate positions cannot be
	// casted as a place.	

	public int step()
	{
		// Each call moves one pixel toward end. With dx=1 and percent=10, x becomes end.x+15.
		// Callers treat a return of 25 or more as arrival.
		x = end.getPos().x + dx*25 + percent*(-dx);
		y = end.getPos().y + dy*25 + percent*(-dy);
		return ++percent; 
	}

	/**
	 * Each Chemin starts with its own progress counter at 1.
	 */
	int percent = 1;

}
