package me.prisavel.czh.giftgiver;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class GifterTest {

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
		assertTrue(out.contains("A holds [DIAMOND_HOE \u00a79\u00a7lGifter [\u00a7aLeft click"));
		assertTrue(out.contains("B holds [null"));
	}

	@Test
	public void theWandKeepsTheChestFromBreaking() throws Exception {
		assertEquals("the chest stands\nthe chest breaks\n", play("join A op", "join B", "A /gifter give", "B give DIAMOND_HOE", "A break", "B break"));
	}

	@Test
	public void aClickGiftsTheChestAMinuteLaterToPlayersHoldingSomething() throws Exception {
		String out = play("join A op", "join B", "join C", "B give STONE", "chest give DIAMOND", "A /gifter give", "A click", "A click",
				"wait 1199", "B inventory", "wait 1", "B inventory", "C inventory");
		assertTrue(out.contains("A: \u00a7cSorry"));
		assertTrue(out.contains("B holds [STONE, null"));
		assertTrue(out.contains("B holds [STONE, DIAMOND, null"));
		assertTrue(out.contains("C holds [null"));
	}
}
