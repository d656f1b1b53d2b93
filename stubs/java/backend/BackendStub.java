/*
 * Every request goes through traiter: a path under /fichier/ gets a 16×16 PNG filled with the
 * colour that the data file gives that id, or an empty 404. Any other path goes to repondre, which
 * picks its case by the first segment after /mobileclient/ and uses the second segment as its
 * parameter. repondre wraps each answer as a statut and donnee object, and an unknown segment
 * becomes a 404 with statut "404".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the festival's backend, which can't be had here. It serves the calls of the app
 * (../shared/NOTES.md has the contract) on https port 443 of this machine, for the
 * three host names that stubs/hosts maps here, with the keystore that the build makes and the JVM
 * trusts. It answers from stubs/backend-data.json and keeps its changes in memory while it runs.
 */
public final class BackendStub {
    private static HttpsServer serveur;
    private static JsonObject data;

    private BackendStub() {
    }

    /** Starts it, once per JVM. */
    public static synchronized void demarrer() throws Exception {
        if (serveur != null) {
            return;
        }
        try (FileReader reader = new FileReader("stubs/backend-data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // The JVM's default TLS context serves the key that javax.net.ssl.keyStore names.
        serveur = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        serveur.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        serveur.createContext("/", BackendStub::traiter);
        serveur.start();
    }

    /** Stops it, as a backend that is down; demarrer() brings it back with its data file's state. */
    public static void arreter() {
        HttpsServer arrete;
        synchronized (BackendStub.class) {
            arrete = serveur;
            serveur = null;
        }
        // Outside the lock: stop waits for the answer in progress, which takes it.
        arrete.stop(0);
    }

    private static void traiter(HttpExchange echange) throws IOException {
        String chemin = echange.getRequestURI().getPath();
        byte[] corps;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (chemin.startsWith("/fichier/")) {
            corps = fichier(chemin.substring("/fichier/".length()));
            type = "image/png";
            if (corps == null) {
                corps = new byte[0];
                code = 404;
            }
        } else {
            JsonObject requete = null;
            if (echange.getRequestMethod().equals("POST")) {
                requete = JsonParser.parseReader(new InputStreamReader(echange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject reponse = repondre(chemin, requete);
            if (reponse == null) {
                reponse = reponse("404", "Chemin inconnu");
                code = 404;
            }
            corps = reponse.toString().getBytes(StandardCharsets.UTF_8);
        }
        echange.getResponseHeaders().set("Content-Type", type);
        echange.sendResponseHeaders(code, corps.length == 0 ? -1 : corps.length);
        try (OutputStream out = echange.getResponseBody()) {
            out.write(corps);
        }
    }

    /** A small PNG of the file's colour, or null for an unknown id. */
    private static byte[] fichier(String id) throws IOException {
        JsonElement couleur = data.getAsJsonObject("fichiers").get(id);
        if (couleur == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(couleur.getAsString(), 16)));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static synchronized JsonObject repondre(String chemin, JsonObject requete) {
        String[] parties = chemin.replaceFirst("^/mobileclient/", "").split("/");
        String parametre = parties.length > 1 ? parties[1] : "";
        switch (parties[0]) {
            case "connecter": {
                JsonObject utilisateur = trouver("utilisateurs", "email", texte(requete, "email"));
                if (utilisateur == null || !utilisateur.get("password").getAsString().equals(texte(requete, "password"))) {
                    return reponse("3", "Email ou mot de passe incorrect");
                }
                return reponse("0", sansMotDePasse(utilisateur));
            }
            case "reinitialiserpassword": {
                String email = texte(requete, "email");
                if (email.isEmpty()) {
                    return reponse("2", "Veuillez saisir votre adresse email");
                }
                JsonObject utilisateur = trouver("utilisateurs", "email", email);
                if (utilisateur == null) {
                    return reponse("1", "Aucun compte pour cet email");
                }
                String nouveau = UUID.randomUUID().toString().substring(0, 8);
                utilisateur.addProperty("password", nouveau);
                System.out.println("BackendStub: nouveau mot de passe de " + email + " : " + nouveau);
                return reponse("0", "Un nouveau mot de passe a été envoyé à " + email);
            }
            case "inscrire": {
                for (String champ : new String[]{"nom", "prenom", "email", "telephone", "password"}) {
                    if (texte(requete, champ).isEmpty()) {
                        return reponse("2", "Le champ " + champ + " est obligatoire");
                    }
                }
                if (trouver("utilisateurs", "email", texte(requete, "email")) != null) {
                    return reponse("2", "Un compte existe déjà pour cet email");
                }
                JsonArray utilisateurs = data.getAsJsonArray("utilisateurs");
                JsonObject utilisateur = requete.deepCopy();
                utilisateur.addProperty("mobileSessionId", UUID.randomUUID().toString());
                utilisateur.addProperty("code", String.format("FGA-%04d", utilisateurs.size() + 1));
                utilisateurs.add(utilisateur);
                return reponse("0", sansMotDePasse(utilisateur));
            }
            case "modifierprofil": {
                JsonObject utilisateur = trouver("utilisateurs", "mobileSessionId", texte(requete, "mobileSessionId"));
                if (utilisateur == null) {
                    return reponse("4", "Session inconnue, veuillez vous reconnecter");
                }
                for (String champ : new String[]{"nom", "prenom", "telephone"}) {
                    utilisateur.addProperty(champ, texte(requete, champ));
                }
                return reponse("0", sansMotDePasse(utilisateur));
            }
            case "rechercheractualites":
                return reponse("0", data.get("actualites"));
            case "rechercherprogrammes":
                return reponse("0", data.get("programmes"));
            case "rechercherfoires":
                return reponse("0", data.get("foires"));
            case "rechercherrestaurateurs":
                return reponse("0", restaurateurs("RESTAURATEUR"));
            case "rechercherstands":
                return reponse("0", restaurateurs("STAND"));
            case "rechercherarticles": {
                if (trouver("restaurateurs", "id", parametre) == null) {
                    return reponse("1", "Restaurateur introuvable");
                }
                JsonArray articles = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("articles")) {
                    JsonObject article = element.getAsJsonObject();
                    if (article.get("restaurateurId").getAsString().equals(parametre)) {
                        JsonObject copie = article.deepCopy();
                        copie.remove("restaurateurId");
                        copie.remove("accompagnements");
                        articles.add(copie);
                    }
                }
                return reponse("0", articles);
            }
            case "recherchersousarticles": {
                JsonObject article = trouver("articles", "id", parametre);
                return article == null ? reponse("1", "Article introuvable") : reponse("0", article.get("accompagnements"));
            }
            case "recherchermediaseditionencours": {
                if (!parametre.matches("LIVE|VIDEO|PHOTO")) {
                    return reponse("1", "Type de média inconnu : " + parametre);
                }
                JsonArray medias = new JsonArray();
                for (JsonElement media : data.getAsJsonArray("medias")) {
                    if (media.getAsJsonObject().get("typeMedia").getAsString().equals(parametre)) {
                        medias.add(media);
                    }
                }
                return reponse("0", medias);
            }
            default:
                return null;
        }
    }

    private static JsonArray restaurateurs(String type) {
        JsonArray restaurateurs = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("restaurateurs")) {
            JsonObject restaurateur = element.getAsJsonObject().deepCopy();
            if (restaurateur.remove("type").getAsString().equals(type)) {
                restaurateurs.add(restaurateur);
            }
        }
        return restaurateurs;
    }

    private static JsonObject trouver(String liste, String champ, String valeur) {
        for (JsonElement element : data.getAsJsonArray(liste)) {
            JsonElement champTrouve = element.getAsJsonObject().get(champ);
            if (champTrouve != null && champTrouve.getAsString().equals(valeur)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String texte(JsonObject requete, String champ) {
        JsonElement valeur = requete == null ? null : requete.get(champ);
        return valeur == null || valeur.isJsonNull() ? "" : valeur.getAsString().trim();
    }

    /** The user as the app gets it: every field but the password. */
    private static JsonObject sansMotDePasse(JsonObject utilisateur) {
        JsonObject copie = utilisateur.deepCopy();
        copie.remove("password");
        return copie;
    }

    private static JsonObject reponse(String statut, Object donnee) {
        JsonObject reponse = new JsonObject();
        reponse.addProperty("statut", statut);
        if (donnee instanceof JsonElement) {
            reponse.add("donnee", (JsonElement) donnee);
        } else {
            reponse.addProperty("donnee", (String) donnee);
        }
        return reponse;
    }
}
