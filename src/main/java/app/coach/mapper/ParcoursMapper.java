/*
 * Converts the remote parcours models into the app's own model classes, field by field. There are
 * three public entry points: toParcoursData for a parcours with its seances and outils, toSeance
 * for a single seance, and toSummary for a summary whose categories hold parcours entries. Private
 * helpers map the nested dates, params and tool params, and every list is rebuilt in source order.
 * No state is kept, so one instance can be reused.
 */
package app.coach.mapper;

import app.coach.model.ParcoursCategory;
import app.coach.model.ParcoursDate;
import app.coach.model.ParcoursData;
import app.coach.model.ParcoursOutilParams;
import app.coach.model.ParcoursParams;
import app.coach.model.ParcoursSeance;
import app.coach.model.ParcoursSeanceParams;
import app.coach.model.ParcoursSummary;
import app.coach.model.ParcoursTool;
import app.coach.model.Parcours;

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcours;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursCategorie;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursData;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursDate;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursOutil;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursOutilParams;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursParams;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursSeance;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursSeanceParams;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursSummary;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ParcoursMapper {
    public final ParcoursData toParcoursData(RemoteParcoursData remoteParcoursData) {
        Intrinsics.checkNotNullParameter(remoteParcoursData, "remoteParcoursData");
        int parcoursTypeId = remoteParcoursData.getParcoursTypeId();
        String parcoursTypeName = remoteParcoursData.getParcoursTypeName();
        int categoryId = remoteParcoursData.getCategoryId();
        String categoryName = remoteParcoursData.getCategoryName();
        Iterable<RemoteParcoursSeance> seances = remoteParcoursData.getSeances();
        // collectionSizeOrDefault presizes the list with the source size when the source is a
        // Collection and with 10 otherwise. This affects only initial capacity, not the result.
        ArrayList<ParcoursSeance> seanceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seances, 10));
        for (RemoteParcoursSeance seance : seances) {
            seanceList.add(this.toSeance(seance));
        }
        Iterable<RemoteParcoursOutil> outils = remoteParcoursData.getOutils();
        ArrayList<ParcoursTool> outilList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(outils, 10));
        for (RemoteParcoursOutil outil : outils) {
            outilList.add(this.toOutil(outil));
        }
        // Argument order must match the ParcoursData constructor: type id, type name, category id,
        // category name, seances, then outils.
        return new ParcoursData(parcoursTypeId, parcoursTypeName, categoryId, categoryName, seanceList, outilList);
    }

    public final ParcoursSeance toSeance(RemoteParcoursSeance remoteParcoursSeance) {
        Intrinsics.checkNotNullParameter(remoteParcoursSeance, "remoteParcoursSeance");
        // toDate and toSeanceParams read fields of their argument, so the seance's date and params
        // are expected to be present. The other six fields are copied unchanged, in constructor
        // order.
        return new ParcoursSeance(remoteParcoursSeance

 .getId(), this.toDate(remoteParcoursSeance

 .getDate()), this.toSeanceParams(remoteParcoursSeance

 .getParams()), remoteParcoursSeance

 .getSeanceTypeId(), remoteParcoursSeance

 .getSeanceName(), remoteParcoursSeance

 .getContent(), remoteParcoursSeance

 .getParcoursId(), remoteParcoursSeance

 .getParcoursName());
    }

    public final ParcoursSummary toSummary(RemoteParcoursSummary remoteParcoursSummary) {
        Intrinsics.checkNotNullParameter(remoteParcoursSummary, "remoteParcoursSummary");
        int id = remoteParcoursSummary.getId();
        String name = remoteParcoursSummary.getName();
        int externalId = remoteParcoursSummary.getExternalId();
        Iterable<RemoteParcoursCategorie> categories = remoteParcoursSummary.getCategories();
        ArrayList<ParcoursCategory> categoryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (RemoteParcoursCategorie categorie : categories) {
            categoryList.add(this.toCategorie(categorie));
        }
        // Summary id, name and external id are copied. Each category is mapped by toCategorie,
        // which in turn maps its parcours.
        return new ParcoursSummary(id, name, externalId, categoryList);
    }

    private final ParcoursCategory toCategorie(RemoteParcoursCategorie categorie) {
        int id = categorie.getId();
        String name = categorie.getName();
        Iterable<RemoteParcours> parcoursItems = categorie.getParcours();
        ArrayList<Parcours> parcoursList;
        // A missing parcours list stays null in the category rather than becoming an empty list,
        // so callers can still tell the two apart.
        if (parcoursItems == null) {
            parcoursList = null;
        } else {
            parcoursList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parcoursItems, 10));
            for (RemoteParcours parcours : parcoursItems) {
                parcoursList.add(this.toParcours(parcours));
            }
        }
        return new ParcoursCategory(id, name, parcoursList);
    }

    private final Parcours toParcours(RemoteParcours parcours) {
        int id = parcours.getId();
        String name = parcours.getName();
        ParcoursDate parcoursDate = this.toDate(parcours.getDate());
        Iterable<RemoteParcoursParams> params = parcours.getParams();
        ArrayList<ParcoursParams> paramsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(params, 10));
        for (RemoteParcoursParams param : params) {
            paramsList.add(this.toParams(param));
        }
        RemoteParcoursDate remoteParcoursDate = parcours.getUpdatedDate();
        // Only the updated date is optional: null maps to null, and anything else goes through
        // toDate like the main date.
        ParcoursDate updatedDate = remoteParcoursDate == null ? null : this.toDate(remoteParcoursDate);
        return new Parcours(id, name, parcoursDate, paramsList, updatedDate, parcours.getNumberOfSeances());
    }

    private final ParcoursDate toDate(RemoteParcoursDate date) {
        // Copies the date value, timezone type and timezone in that order, with no parsing or
        // conversion.
        return new ParcoursDate(date.getDate(), date.getTimezoneType(), date.getTimezone());
    }

    private final ParcoursTool toOutil(RemoteParcoursOutil outil) {
        // Tool id and name are copied, and its params go through toOutilParams.
        return new ParcoursTool(outil.getId(), outil.getName(), this.toOutilParams(outil.getParams()));
    }

    private final ParcoursParams toParams(RemoteParcoursParams params) {
        // Six values are copied by position: description, two font colours, two background
        // colours, image path.
        return new ParcoursParams(params.getDescription(), params.getFontColor1(), params.getFontColor2(), params.getBackColor1(), params.getBackColor2(), params.getImagePath());
    }

    private final ParcoursSeanceParams toSeanceParams(RemoteParcoursSeanceParams params) {
        // Seance params keep only the description and the image.
        return new ParcoursSeanceParams(params.getDescription(), params.getImage());
    }

    private final ParcoursOutilParams toOutilParams(RemoteParcoursOutilParams params) {
        // The four uppercase getters map by position to the constructor arguments: COLOR, SVG,
        // LINK, SRC.
        return new ParcoursOutilParams(params.getCOLOR(), params.getSVG(), params.getLINK(), params.getSRC());
    }
}
