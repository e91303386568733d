// state of a dead pacman, it adds no behaviour of its own
class PacDead extends State
{

}
