/**
 * Represents a simple point, always present in the labyrinth
 */
class PacPoint extends StaticObject
{
    public PacPoint()
    {
        // The name is compared as a string to choose the sprite and handle eating. The value is
        // added to the score.
        name = "point";
	value = 10;
    }
}
