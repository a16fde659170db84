package app.procedure.repository;

import app.coach.model.ParcoursData;
import app.coach.model.ParcoursSeance;
import app.coach.model.ParcoursSummary;

import java.util.List;

import x8.Continuation;

/**
 * Lookups keyed by int ids. The result type appears only in the continuation parameter, because
 * every method returns Object.
 */
public interface ProcedureRepository {
    Object fetchProcedureDetail(int procedureId, Continuation<? super ParcoursData> continuation);

    Object fetchProcedureSteps(int procedureId, Continuation<? super List<ParcoursSummary>> continuation);

    Object fetchStepDetail(int stepId, Continuation<? super ParcoursSeance> continuation);
}
