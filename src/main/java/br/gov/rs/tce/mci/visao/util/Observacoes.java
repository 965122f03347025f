package br.gov.rs.tce.mci.visao.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/**
 * Observações (justificativas) das telas do wizard, uma por código de tela e entidade, em
 * MCI_OBSERVACOES. tipoPlanilha e observacoes são a tela corrente e o seu texto, lidos e escritos
 * pelo PopUpJustificativas.
 */
public class Observacoes {
    public static String tipoPlanilha;
    public static String observacoes = "";

    /**
     * Torna tipo a tela corrente e carrega o seu texto gravado ("" quando não há).
     */
    public void buscaObservacoes(ServicoMCI ser, Remessa remessa, String tipo) {
        tipoPlanilha = tipo;
        ViewObject vo = filtra(ser, remessa, tipo);
        Row r = vo.first();
        String texto = (r == null) ? null : (String)r.getAttribute("Observacoes");
        observacoes = (texto == null) ? "" : texto;
        limpaFiltro(vo);
    }

    /**
     * Grava Observacoes.observacoes como o texto da tela tipo, substituindo o anterior.
     * ServicoMCI.insereObservacoes faz o commit (ou o rollback, que desfaz também a remoção).
     */
    public void insereObservacoes(ServicoMCI ser, Remessa remessa, String tipo) {
        ViewObject vo = filtra(ser, remessa, tipo);
        while (vo.first() != null) {
            vo.removeCurrentRow();
        }
        limpaFiltro(vo);
        ser.insereObservacoes(tipo, remessa, observacoes);
    }

    private ViewObject filtra(ServicoMCI ser, Remessa remessa, String tipo) {
        ViewObject vo = ser.findViewObject("ObservacoesView");
        vo.setWhereClause("CD_OBSERVACOES = ? AND CD_ENTIDADE = ?");
        vo.setWhereClauseParam(0, tipo);
        vo.setWhereClauseParam(1, remessa.getCdEntidade());
        vo.executeQuery();
        return vo;
    }

    // Deixa a view compartilhada sem filtro para os demais usuários.
    private void limpaFiltro(ViewObject vo) {
        vo.setWhereClause(null);
        vo.setWhereClauseParams(null);
        vo.executeQuery();
    }
}
