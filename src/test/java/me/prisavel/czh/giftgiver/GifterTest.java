/*
 * Runs each script through Bukkit.main, which reads console lines such as join, /gifter, give,
 * click, break, wait and inventory, and checks the printed text for the plug-in's replies and the
 * resulting inventories.
 */
package me.prisavel.czh.giftgiver;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class GifterTest {

	/**
	 * Returns everything printed, read as UTF-8; System.out is restored even if main throws, but
	 * System.in stays on the script.
	 */
	private String play(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(seen, true, "UTF-8"));
		try {
			Bukkit.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return seen.toString("UTF-8");
	}

	@Test
	public void gifterShowsUsageAndHelpButNotToTheConsole() throws Exception {
		String out = play("join A", "A /gifter", "A /gifter help", "console /gifter");
		assertTrue(out.contains("A: \u00a78\u00bb\u00bb"));
		assertTrue(out.contains("GiftGiver v0.1"));
		assertTrue(out.contains("console: \u00a7cYou cannot"));
	}

	@Test
	public void giveHandsTheWandOnlyWithThePermission() throws Exception {
		String out = play("join A op", "join B", "A /gifter give", "B /gifter give", "A inventory", "B inventory");
		assertTrue(out.contains("A holds [DIAMOND_HOE"));
		assertTrue(out.contains("B holds [null"));
	}

	@Test
	public void theWandKeepsTheChestFromBreaking() throws Exception {
		// B's hoe comes from a plain give, so it is not the wand and the chest breaks.
		assertEquals("the chest stands\nthe chest breaks\n", play("join A op", "join B", "A /gifter give", "B give DIAMOND_HOE", "A break", "B break"));
	}

	@Test
	public void aClickGiftsTheChestAMinuteLaterToPlayersWithRoomAndDropsWhatDoesNotFit() throws Exception {
		// A's wand plus 34 stones fill 35 of 36 slots, so of the chest's DIAMOND and STONE only
		// DIAMOND fits for A and STONE drops; the gift is due 1200 ticks on, so C is still empty
		// after 1199.
		String out = play("join A op", "join C", "A /gifter give", String.join("\n", Collections.nCopies(34, "A give STONE")),
				"chest give DIAMOND", "chest give STONE", "A click", "A click", "wait 1199", "C inventory", "wait 1", "C inventory");
		assertTrue(out.contains("A: \u00a7cSorry"));
		assertTrue(out.contains("C holds [null"));
		assertTrue(out.contains("C holds [DIAMOND, STONE, null"));
		assertTrue(out.contains("A drops STONE"));
	}
}
