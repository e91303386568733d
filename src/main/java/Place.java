import java.util.Vector;

/**
 * Represents a place that can be filled with a static object or a power pill
 */
class Place extends Position
{
    /**
     * the comestible in that place
     */
    StaticObject comestible;
    
    /**
     * Creates a new place
     */
    public Place(String name, int x, int y, Game game)
    {
        this.x = x;
        this.y = y;
        this.name = name;
        comestible = null;
        this.game = game;
    }
    
    /**
     * The chemins leading from this place
     */
    Vector chemins = new Vector();
    /**
     * The game it belongs to
     */
    Game game;
    
    /**
     * adds the comestible to place
     */
    public void addComestible(StaticObject comest)
    {
        // Replaces any item already there, and null empties the place.
        comestible = comest;
    }
    
    /**
     * returns the comestible in that place
     */
    public StaticObject getComestible()
    {
        return comestible;
    }

    /**
     * eats the comestible if present using the services of the game-controller
     */
    public void eat()
    {
        // A second call does nothing once the item has been cleared.
        if (comestible != null)
        {
            game.addToScore(comestible.value());
            game.removePoint();
            // The name "ppill" is what triggers the ghost panic mode.
            if (comestible.name().equals("ppill"))
		game.panic();
            Game.superviseur.soundPill();
            comestible = null;
            setChanged();
            // "vide" makes a PositionView switch to erasing this place.
            notifyObservers("vide");
        }
    }
    
    /**
     * Adds a chemin at the end of the list
     */
    public void addChemin(Chemin chemin)
    {
        chemins.addElement(chemin);
    }
    
    /**
     * Adds a chemin at the specified index, If there is already a chemin, it is replaced
     */
    public void addCheminAt(Chemin chemin, int indice)
    {
        // There must already be at least 4 chemins, or elementAt throws. Entries past index 3 are
        // dropped.
        Chemin[] chaux = new Chemin[4];
        for (int i = 0; i < 4; i++)
        {
            chaux[i] = (Chemin) chemins.elementAt(i);
        }
        removeChemins();
        for (int i = 0; i < 4; i++)
        {
            // If indice is outside 0..3, the same four chemins are kept.
            if (i == indice) chemins.addElement(chemin);
            else chemins.addElement(chaux[i]);
        }
    }
    
    /**
     * Removes all the chemins from vector
     */
    public void removeChemins()
    {
        chemins.removeAllElements();
    }

    /**
     * Returns the chemin
     */
    public Chemin possibleDirection(int numeroDir)
    {
        // numeroDir must be below the size of the list, or elementAt throws. A stored null gives
        // back null.
        if (chemins.elementAt(numeroDir) != null)
        {
            return (Chemin) chemins.elementAt(numeroDir);
        }
        else return null;
    }
}
