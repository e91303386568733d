/**
 * Default state: step and act do nothing with the given AnimatedObject.
 */
class State{
    public void step(AnimatedObject obj){}
    public void act(AnimatedObject obj){}
}
