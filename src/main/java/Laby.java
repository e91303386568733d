// the labyrinth: 17 rows of 21 places, row 0 is left to the score
// '#' is a wall, '.' a point, 'o' a power pill, ' ' an empty place

class Laby
{

	static final String laby1[] = {
		"#####################",
		"#o........#........o#",
		"#.###.###.#.###.###.#",
		"#...................#",
		"#.###.#.##.##.#.###.#",
		"#.....#.......#.....#",
		"#####.#.##.##.#.#####",
		"   .....#   #.....   ",
		"#####.#.#####.#.#####",
		"#......... .........#",
		"#.###.#.#####.#.###.#",
		"#o....#...#...#....o#",
		"#.##.####.#.####.##.#",
		"#....#.........#....#",
		"#.##.#.#######.#.##.#",
		"#...................#",
		"#####################"
	};

	static final String laby2[] = {
		"#####################",
		"   .......#.......   ",
		"#o###.###.#.###.###o#",
		"#.........#.........#",
		"#.#.###.#####.###.#.#",
		"#.#...#.......#...#.#",
		"#.###.#.##.##.#.###.#",
		"#.....#.#   #.#.....#",
		"#.###...#####...###.#",
		"#...#.#... ...#.#...#",
		"###.#.#.#####.#.#.###",
		"   ...#.......#...   ",
		"#.#.###.#.#.#.###.#.#",
		"#o....#...#...#....o#",
		"#.###.#.#####.#.###.#",
		"#...................#",
		"#####################"
	};

	Place places[][];


	// construit le labyrinthe 1 ou 2

	public void initialize(Game game, int level)
	{
		String plan[] = (level == 2) ? laby2 : laby1;
		places = new Place[17][21];

		for (int i = 0; i < 17; i++)
		{
			for (int j = 0; j < 21; j++)
			{
				// the bonus place is under the ghost house
				if (i == 9 && j == 10)
					places[i][j] = new BonusPlace((j+1)*25, (i+1)*25, game);
				else if (plan[i].charAt(j) != '#')
					places[i][j] = new Place("place", (j+1)*25, (i+1)*25, game);

				if (plan[i].charAt(j) == '.')
					places[i][j].addComestible(new PacPoint());
				if (plan[i].charAt(j) == 'o')
					places[i][j].addComestible(new PowerPill());
			}
		}

		// les chemins: left, right, up, down, null where it is wall
		for (int i = 0; i < 17; i++)
		{
			for (int j = 0; j < 21; j++)
			{
				if (places[i][j] != null)
				{
					places[i][j].addChemin(chemin(i, j-1, 1, 0));
					places[i][j].addChemin(chemin(i, j+1, -1, 0));
					places[i][j].addChemin(chemin(i-1, j, 0, 1));
					places[i][j].addChemin(chemin(i+1, j, 0, -1));
				}
			}
		}

		// les tunnels joignent les deux bords d'une ligne
		for (int i = 0; i < 17; i++)
		{
			if (places[i][0] != null && places[i][20] != null)
			{
				places[i][0].addCheminAt(new Chemin(places[i][20], 1, 0), 0);
				places[i][20].addCheminAt(new Chemin(places[i][0], -1, 0), 1);
			}
		}
	}

	// the chemin toward the place (i, j), it starts one cell away along dx, dy
	Chemin chemin(int i, int j, int dx, int dy)
	{
		if (i < 0 || i > 16 || j < 0 || j > 20 || places[i][j] == null)
			return null;
		return new Chemin(places[i][j], dx, dy);
	}

	public Place getPlace(int i, int j)
	{
		return places[i][j];
	}

}
