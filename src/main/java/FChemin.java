/**
 * Path subtype that only passes its arguments on to Chemin's constructor.
 */
class FChemin extends Chemin
{


public FChemin(Place e, int px, int py)
{
	super(e, px, py);
	
}
}
