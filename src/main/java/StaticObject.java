/* Base for all such objects as can be encountered 
  in the game */

class StaticObject{
    /**
     * Nothing here sets these, so they read null and zero until assigned.
     */
    String name;
    int value;
    public String name(){return name;}
    public int value(){return value;}
}
