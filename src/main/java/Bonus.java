/**
 * Collectible that a bonus place holds, created with value 100.
 */
class Bonus extends StaticObject
{
	public Bonus()
	{
		name = "bonus";
		
		value = 100;
	}

}
