/*
 * Decides whether a player may use supporter-only content by checking a remotely loaded UUID set,
 * a fixed name list and, in a development environment only, test player names. The UUID set lives
 * in an atomic reference that starts empty and is replaced whole by a background HTTP fetch. Each
 * check calls refreshIfDue first, so lookups never wait on the network and read whichever set was
 * last loaded. A compare-and-set flag and a next-refresh timestamp allow only one fetch at a time,
 * spaced at least five minutes apart. Two builders return styled chat messages whose clickable
 * text opens the support URL.
 */
package net.galdelix.api.supporter;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2558;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SupporterAccess {
	private static final Logger LOGGER = LoggerFactory.getLogger("galdelix-supporter-access");
	private static final URI SUPPORTER_UUID_LIST_URI = URI.create("https://pastebin.example/raw/supporter-list");
	private static final long REFRESH_INTERVAL_MILLIS = Duration.ofMinutes(5).toMillis();
	private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
		.connectTimeout(Duration.ofSeconds(10))
		.build();
	/**
	 * Empty until the first successful fetch, so before then only the name and development checks
	 * can grant access; a failed fetch keeps the previous set.
	 */
	private static final AtomicReference<Set<UUID>> SUPPORTER_UUIDS = new AtomicReference<>(Set.of());
	private static final AtomicBoolean REFRESH_IN_PROGRESS = new AtomicBoolean();
	private static final Set<String> BUILT_IN_SUPPORTER_NAMES = Set.of(
		"sampleplayer001"
	);
	/**
	 * Zero at class load, so the first call to refreshIfDue always passes the time check.
	 */
	private static volatile long nextRefreshAtMillis;

	private static final String DEVELOPMENT_PLAYER_NAME = "Dev";
	private static final String DEVELOPMENT_PLAYER_PREFIX = "Player";
	private static final String SUPPORT_PATREON_URL = "https://shop.creator.example/supporters";

	private SupporterAccess() {
	}

	public static void initialize() {
		refreshIfDue();
	}

	public static boolean canUseSupporterTitan(class_1657 player) {
		if (player == null) {
			return false;
		}

		refreshIfDue();
		// Reads the set as it stands now; a refresh started by this call only affects later calls.
		return SUPPORTER_UUIDS.get().contains(player.method_5667()) || isBuiltInSupporter(player) || isDevelopmentPlayer(player);
	}

	public static boolean isSupporter(UUID playerId) {
		if (playerId == null) {
			return false;
		}

		refreshIfDue();
		// Unlike canUseSupporterTitan, this ignores built-in names and development players.
		return SUPPORTER_UUIDS.get().contains(playerId);
	}

	public static class_2561 supporterOnlyMessage() {
		return class_2561.method_43470("You do not have permission to transform into this Titan. ")
			.method_27692(class_124.field_1061)
			.method_10852(class_2561.method_43470("Get supporter access on my ").method_27692(class_124.field_1065))
			.method_10852(class_2561.method_43470("PATREON")
				.method_27694(style -> style
					.method_10977(class_124.field_1065)
					.method_30938(true)
					.method_10958(new class_2558(class_2558.class_2559.field_11749, SUPPORT_PATREON_URL))));
	}

	public static class_2561 nonShifterEarlyAccessMessage() {
		return class_2561.method_43470("Being tested. If you want early access, go to ")
			.method_27692(class_124.field_1061)
			.method_10852(class_2561.method_43470("PATREON")
				.method_27694(style -> style
					.method_10977(class_124.field_1065)
					.method_30938(true)
					.method_10958(new class_2558(class_2558.class_2559.field_11749, SUPPORT_PATREON_URL))));
	}

	// Starts an asynchronous reload of the supporter list at most once per refresh interval.
	private static void refreshIfDue() {
		long now = System.currentTimeMillis();
		if (now < nextRefreshAtMillis || !REFRESH_IN_PROGRESS.compareAndSet(false, true)) {
			return;
		}

		// The deadline is set before sending, so a failed fetch still waits the full interval
		// instead of retrying on every check.
		nextRefreshAtMillis = now + REFRESH_INTERVAL_MILLIS;
		HttpRequest request = HttpRequest.newBuilder(SUPPORTER_UUID_LIST_URI)
			.timeout(Duration.ofSeconds(10))
			.header("User-Agent", "GaldeLix")
			.GET()
			.build();

		HTTP_CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofString())
			.thenApply(SupporterAccess::parseSupporterUuids)
			.thenAccept(uuids -> {
				SUPPORTER_UUIDS.set(uuids);
				LOGGER.info("Loaded {} supporter UUIDs from Pastebin.", uuids.size());
			})
			.exceptionally(error -> {
				LOGGER.warn("Could not refresh supporter UUIDs from Pastebin.", error);
				return null;
			})
			.whenComplete((ignored, error) -> REFRESH_IN_PROGRESS.set(false));
	}

	private static Set<UUID> parseSupporterUuids(HttpResponse<String> response) {
		if (response.statusCode() == 200) {
			Set<UUID> uuids = new HashSet<>();
			response.body().lines()
				.map(String::trim)
				.filter(line -> !line.isEmpty())
				.forEach(line -> {
					try {
						// Bad lines are skipped one by one, so a single malformed entry does not
						// discard the rest of the list.
						uuids.add(UUID.fromString(line));
					} catch (IllegalArgumentException ignored) {
						LOGGER.warn("Ignoring invalid UUID in supporter Pastebin: {}", line);
					}
				});
			// Publishes an immutable copy, so callers reading the reference cannot see the set
			// change.
			return Set.copyOf(uuids);
		}

		// Any status other than 200 throws, which skips the set update and is logged by the
		// exceptionally handler.
		throw new IllegalStateException("Pastebin returned HTTP " + response.statusCode());
	}

	private static boolean isDevelopmentPlayer(class_1657 player) {
		if (!FabricLoader.getInstance().isDevelopmentEnvironment()) {
			return false;
		}

		String playerName = player.method_7334().getName();
		return DEVELOPMENT_PLAYER_NAME.equals(playerName) || isGeneratedDevelopmentName(playerName);
	}

	private static boolean isBuiltInSupporter(class_1657 player) {
		String playerName = player.method_7334().getName();
		// Trimmed and lower-cased before lookup, so " Name " and "NAME" both match the entry
		// "name".
		return playerName != null && BUILT_IN_SUPPORTER_NAMES.contains(playerName.trim().toLowerCase(Locale.ROOT));
	}

	// Matches names of the form "Player" followed by one or more digits.
	private static boolean isGeneratedDevelopmentName(String playerName) {
		if (playerName == null || !playerName.startsWith(DEVELOPMENT_PLAYER_PREFIX)) {
			return false;
		}

		int prefixLength = DEVELOPMENT_PLAYER_PREFIX.length();
		// "Player" alone is rejected; "Player42" passes, while "Player4a" fails in the loop below.
		if (playerName.length() == prefixLength) {
			return false;
		}

		for (int index = prefixLength; index < playerName.length(); index++) {
			if (!Character.isDigit(playerName.charAt(index))) {
				return false;
			}
		}

		return true;
	}
}
