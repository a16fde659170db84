package mapper;

import app.util.StringUtilsKt;

import darva.ExpertDarvaMapper;

import fr.fenmeria.welmevio.model.ext.DallalioDtoExtKt;
import fr.fenmeria.welmevio.model.generated.timeline.DetailReglementDto;
import fr.fenmeria.welmevio.model.generated.timeline.EtapeDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDto;
import fr.fenmeria.welmevio.model.generated.timeline.RendezVousExpertDto;
import fr.fenmeria.welmevio.model.generated.timeline.RubriqueDto;
import fr.fenmeria.welmevio.model.generated.timeline.DallalioDto;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.RemboursementTimeline;
import fr.fenmeria.welmevio.model.ws.Rubrique;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import rubrique.RubriqueMapper;

import kotlin.collections.CollectionsKt;

public final class DossierDallalioMapper {
    /**
     * A new RubriqueMapper is made for every DARVA rubrique; the number, DARVA data, title and
     * mission date are passed straight through.
     */
    private final Rubrique createDarvaRubrique(int numero, MissionDarvaNonAutoDto darva, String titre, String dateMissionnement) {
        return new RubriqueMapper().fromMissionDarva(numero, darva, titre, dateMissionnement);
    }

    /**
     * Returns the dossier's rubriques with their steps mapped, plus one rubrique per DARVA
     * mission, keeping the DARVA entries contiguous and renumbering the rubriques that follow
     * them. If there are neither rubriques nor DARVA missions, the result is an empty list.
     */
    private final List<Rubrique> buildRubriques(DallalioDto dallalio, List<MissionDarvaNonAutoDto> darvaMissions) {
        List<Rubrique> result = new ArrayList<>();
        EtapeMapper etapeMapper = new EtapeMapper();
        Collection rubriques = DallalioDtoExtKt.getRubriques(dallalio);
        boolean rubriquesDallalio = rubriques == null || rubriques.isEmpty();
        // With no source rubriques, the DARVA rubriques are the whole result and are numbered from
        // 0; two missions give 0 and 1.
        if (rubriquesDallalio && !darvaMissions.isEmpty()) {
            result.addAll(buildDarvaRubriques(dallalio, darvaMissions, 0));
        } else {
            boolean darvaAjoutees = false;
            Iterable<RubriqueDto> rubriques2 = DallalioDtoExtKt.getRubriques(dallalio);
            if (rubriques2 != null) {
                for (RubriqueDto dto : rubriques2) {
                    Iterable<EtapeDto> etapes = dto.getEtapes();
                    List<Etape> etapesConverties;
                    if (etapes == null) {
                        etapesConverties = null;
                    } else {
                        // The steps are mapped here only to test whether the rubrique has any; a
                        // null step list counts as empty.
                        etapesConverties = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(etapes, 10));
                        for (EtapeDto etapeDto : etapes) {
                            etapesConverties.add(etapeMapper.toEtape(etapeDto));
                        }
                    }
                    if (etapesConverties == null) {
                        etapesConverties = CollectionsKt.emptyList();
                    }
                    // The rubrique's own order number is the base for both the DARVA start number
                    // and its shifted number.
                    int intValue = dto.getNumeroOrdre().intValue();

                    // DARVA rubriques are inserted once, before the first rubrique without steps
                    if (!darvaMissions.isEmpty() && etapesConverties.isEmpty() && !darvaAjoutees) {
                        result.addAll(buildDarvaRubriques(dallalio, darvaMissions, intValue));
                        darvaAjoutees = true;
                    }

                    // From the insertion point onward, each rubrique moves up by the DARVA count.
                    // Example: rubriques numbered 1, 2, 3, with rubrique 2 empty and two DARVA
                    // missions, give 1, DARVA 2, DARVA 3, then 4 and 5.
                    if (darvaAjoutees) {
                        intValue += darvaMissions.size();
                    }

                    String id = dto.getId();
                    String titre = dto.getTitre();
                    String sousTitre = dto.getSousTitre();
                    String codeCasAttente = dto.getCodeCasAttente();
                    boolean indicateurEncours = dto.getIndicateurEncours();
                    // The steps are mapped again into a separate list, so the Rubrique does not
                    // share the list used by the emptiness test above.
                    Iterable<EtapeDto> etapes2 = dto.getEtapes();
                    List<Etape> etapes3;
                    if (etapes2 == null) {
                        etapes3 = null;
                    } else {
                        etapes3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(etapes2, 10));
                        for (EtapeDto etapeDto : etapes2) {
                            etapes3.add(etapeMapper.toEtape(etapeDto));
                        }
                    }

                    if (etapes3 == null) {
                        etapes3 = CollectionsKt.emptyList();
                    }
                    // The last argument is always false for rubriques built from the DTO.
                    result.add(new Rubrique(id, titre, sousTitre, codeCasAttente, intValue, indicateurEncours, etapes3, dto.getIndicateurAnnulee(), false));
                }
            }
            // If no rubrique was empty, the DARVA rubriques go at the end and are numbered after
            // the current count; three rubriques lead to DARVA 4 and 5.
            if (!darvaAjoutees && !darvaMissions.isEmpty()) {
                result.addAll(buildDarvaRubriques(dallalio, darvaMissions, result.size() + 1));
            }
        }
        return result;
    }

    /**
     * Creates one rubrique per DARVA mission, in the order of the given list, numbered
     * consecutively from numeroDepart and titled "DARVA" plus that number. For each one, the
     * dossier's missions are searched for the first whose DARVA block has an equal expert file
     * reference, and that mission's date is used. Equal references, including two nulls, match the
     * first such mission. If none matches, NoSuchElementException is thrown.
     */
    private final List<Rubrique> buildDarvaRubriques(DallalioDto dallalio, List<MissionDarvaNonAutoDto> darvaMissions, int numeroDepart) {
        List result = new ArrayList();
        for (MissionDarvaNonAutoDto darva : darvaMissions) {
            Iterator it = dallalio.getMissions().iterator();
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                MissionDto mission = (MissionDto) it.next();
                MissionDarvaNonAutoDto missionDarvaNonAutoDto = mission.getMissionDarvaNonAuto();
                if (Intrinsics.areEqual(missionDarvaNonAutoDto == null ? null : missionDarvaNonAutoDto.getReferenceDossierExpert(), darva.getReferenceDossierExpert())) {
                    result.add(createDarvaRubrique(numeroDepart, darva, "DARVA" + numeroDepart, mission.getDateMissionnement()));
                    numeroDepart++;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Parses the survenance, ouverture and modification dates unconditionally. The clôture and
     * réouverture dates are parsed only when present.
     */
    public final DossierDallalio toDossierDallalio(DallalioDto dallalio) {
        Intrinsics.checkNotNullParameter(dallalio, "dallalio");
        ListContactDossierMapper listContactDossierMapper = new ListContactDossierMapper();
        RemboursementTimelineMapper remboursementTimelineMapper = new RemboursementTimelineMapper();
        ExpertDarvaMapper expertDarvaMapper = new ExpertDarvaMapper();
        // Only missions with a DARVA block are kept; all later DARVA handling, and the
        // first-mission id, uses this subset.
        Collection missionsAvecDarva = new ArrayList();
        for (Object element : dallalio.getMissions()) {
            if (((MissionDto) element).getMissionDarvaNonAuto() != null) {
                missionsAvecDarva.add(element);
            }
        }
        // The sort is ascending by mission date, so DARVA rubrique numbers and the first-mission
        // id follow chronological order.
        List missionsTriees = CollectionsKt.sortedWith(missionsAvecDarva, new MissionDateComparator());
        List<MissionDarvaNonAutoDto> darvaMissions = new ArrayList<>();
        for (Object element : missionsTriees) {
            MissionDarvaNonAutoDto missionDarvaNonAuto = ((MissionDto) element).getMissionDarvaNonAuto();
            if (missionDarvaNonAuto != null) {
                darvaMissions.add(missionDarvaNonAuto);
            }
        }
        List<ExpertDarva> darvaExperts = new ArrayList<>();
        List<ExpertDarva> rendezVousList = new ArrayList<>();
        // For each DARVA mission, one expert entry is made and its rendez-vous are appended to a
        // single shared list. Both entries are tagged with the mission's expert file reference,
        // which is what links them.
        for (MissionDarvaNonAutoDto dto : darvaMissions) {
            ExpertDarva darva = expertDarvaMapper.fromExpert(dto.getExpert(), dto.getReferenceDossierExpert());
            Iterable rendezVousExpert = dto.getRendezVousExpert();
            List rendezVousLocaux;
            if (rendezVousExpert == null) {
                rendezVousLocaux = null;
            } else {
                rendezVousLocaux = new ArrayList(CollectionsKt.collectionSizeOrDefault(rendezVousExpert, 10));
                for (RendezVousExpertDto rendezVous : (Iterable<RendezVousExpertDto>) rendezVousExpert) {
                    rendezVousLocaux.add(expertDarvaMapper.fromRendezVous(rendezVous, dto.getReferenceDossierExpert()));
                }
            }
            List rendezVousDuDarva = rendezVousLocaux;
            if (rendezVousDuDarva == null) {
                rendezVousDuDarva = CollectionsKt.emptyList();
            }
            darvaExperts.add(darva);
            rendezVousList.addAll(rendezVousDuDarva);
        }
        // Only the first claimed guarantee is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        String garantieSinistree = (String) dallalio.getGarantiesSinistrees().get(0);
        Date date = StringUtilsKt.parseDate(dallalio.getDateSurvenance());
        Date date2 = StringUtilsKt.parseDate(dallalio.getDateOuverture());
        String numeroContrat = dallalio.getImageContratSinistree().getNumeroContrat();
        String id = dallalio.getId();
        String value = dallalio.getCodeEtat().getValue();
        String value2 = dallalio.getCodeType().getValue();
        String dateCloture = dallalio.getDateCloture();
        Date date3 = dateCloture == null ? null : StringUtilsKt.parseDate(dateCloture);
        Date date4 = StringUtilsKt.parseDate(dallalio.getDateModification());
        String dateReouverture = dallalio.getDateReouverture();
        Date date5 = dateReouverture == null ? null : StringUtilsKt.parseDate(dateReouverture);
        // The DARVA experts and rendez-vous gathered above are passed into the contact list.
        ListContactDossier dossier = listContactDossierMapper.toListContactDossier(dallalio, darvaExperts, rendezVousList);
        List<String> dommagesDeclares = DallalioDtoExtKt.getDommagesDeclares(dallalio);
        List<Rubrique> rubriques = buildRubriques(dallalio, darvaMissions);
        Iterable remboursements = dallalio.getRemboursements();
        // Unlike the step lists, a null reimbursement list stays null in the result instead of
        // becoming empty.
        ArrayList<RemboursementTimeline> remboursementTimelines;
        if (remboursements == null) {
            remboursementTimelines = null;
        } else {
            remboursementTimelines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remboursements, 10));
            for (DetailReglementDto detailReglementDto : (Iterable<DetailReglementDto>) remboursements) {
                remboursementTimelines.add(remboursementTimelineMapper.toRemboursementTimeline(detailReglementDto));
            }
        }
        boolean indicateurReclamationEnCours = DallalioDtoExtKt.getIndicateurReclamationEnCours(dallalio);
        boolean indicateurTimelineIndispo = DallalioDtoExtKt.getIndicateurTimelineIndispo(dallalio);
        // This is the earliest-dated mission with a DARVA block. When there is none, an empty
        // string is stored instead of null.
        MissionDto missionDto = (MissionDto) CollectionsKt.firstOrNull(missionsTriees);
        String idPremiereMission = missionDto == null ? null : missionDto.getId();
        // The unavailable-timeline flag comes before the claim-in-progress flag in this
        // constructor call, the reverse of the order they were read in.
        return new DossierDallalio(garantieSinistree, date, date2, numeroContrat, id, value, value2, date3, date4, date5, dossier, dommagesDeclares, rubriques, remboursementTimelines, indicateurTimelineIndispo, indicateurReclamationEnCours, idPremiereMission == null ? "" : idPremiereMission);
    }
}
