import java.awt.Point;
import java.util.Observable;

/**
 * Class general part of a "Cartesian" basin
 */
class Position extends Observable
{
    int x, y;
    String name;
    
    /**
     * set the current position of the object
     */
    public void setPos(Point p)
    {
	x = p.x;
        y = p.y;
    }
    
    /**
     * returns the position of an item
     * @return Point : the current position of an item
     */
    public Point getPos()
    {
	// Returns a new Point each time, so changing the result does not move this position.
	return new Point(x, y);
    }
    
    /**
     * returns the name of an item
     */
    public String name()
    {
        return name;
    }
}
