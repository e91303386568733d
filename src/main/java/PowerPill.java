/**
 * Represents a Powerpill, badly necessary in Pac-Man's life
 */
class PowerPill extends StaticObject
{
    public PowerPill()
    {
        // "ppill" is the name Place.eat checks to start the ghost panic. It is worth 50 points
        // against 10 for a dot.
        name = "ppill";
	value = 50;
    }
}
