package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

// ---------------------------------------------------------------------
// ---    Entity Object Implementation Class
// ---------------------------------------------------------------------
public class FormregulacaoImpl extends TCEEntityImpl 
{
    
    /**
     * These are attribute indexes passed to getAttributeInternal and setAttributeInternal. Each
     * must equal the index the Formregulacao entity definition gives that attribute, so adding or
     * reordering attributes there requires renumbering here.
     */
    public static final int CDENTIDADE=0;
    public static final int FORMREG=1;
    public static final int FORMDED=2;
    public static final int FORMOUTROS=3;
    public static final int LEI=4;
    public static final int POSSUIRI=5;
    public static final int NORMA=6;
    public static final int FORMDEDCONC=7;
    public static final int FORMOUTROSESPEC=8;
    public static final int DATALEI=9;
    public static final int DATALEIALTERACAO=10;
    public static final int HOUVEALTERACAOLEI=11;
    public static final int LEIALTERACAO=12;
    public static final int REMESSAS1=13;
    /**
     * No constant is defined for index 14. Both accessor switches therefore send index 14 to the
     * superclass default.
     */
    public static final int REMESSAS=15;

    /**
     * Returns the entity definition object.
     * @return The entity definition object.
     */
    public static synchronized EntityDefImpl getDefinitionObject() 
    {
        // The definition is looked up once and cached in the static mDefinitionObject. The method
        // is synchronized so concurrent first calls do not race on that field.
        if (mDefinitionObject == null) 
        {
            // The lookup uses the fully qualified definition name. It must follow any rename of
            // this package or of the Formregulacao entity.
            mDefinitionObject = EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.Formregulacao");
        }
        return mDefinitionObject;
    }

    public String getFormreg() 
    {
        return (String) getAttributeInternal(FORMREG);
    }

    public String getFormded() 
    {
        return (String) getAttributeInternal(FORMDED);
    }

    public String getFormoutros() 
    {
        return (String) getAttributeInternal(FORMOUTROS);
    }

    public String getLei() 
    {
        return (String) getAttributeInternal(LEI);
    }

    public String getPossuiri() 
    {
        return (String) getAttributeInternal(POSSUIRI);
    }

    public String getNorma() 
    {
        return (String) getAttributeInternal(NORMA);
    }

    /**
     * Gets attribute value.
     * @param attrDef - attribute
     * @return attribute value
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception 
    {
        // Index-based reads are routed to the typed getters. Any index not listed, including 14,
        // is handled by the superclass.
        switch (index) 
        {
        case CDENTIDADE:
            return getCdEntidade();
        case FORMREG:
            return getFormreg();
        case FORMDED:
            return getFormded();
        case FORMOUTROS:
            return getFormoutros();
        case LEI:
            return getLei();
        case POSSUIRI:
            return getPossuiri();
        case NORMA:
            return getNorma();
        case FORMDEDCONC:
            return getFormdedconc();
        case FORMOUTROSESPEC:
            return getFormoutrosespec();
        case DATALEI:
            return getDataLei();
        case DATALEIALTERACAO:
            return getDataLeiAlteracao();
        case HOUVEALTERACAOLEI:
            return getHouveAlteracaoLei();
        case LEIALTERACAO:
            return getLeiAlteracao();
        case REMESSAS1:
            return getRemessas1();
        case REMESSAS:
            return getRemessas();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * Sets the attribute value.
     * @param attrDef - attribute
     * @param value   - attribute value
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception 
    {
        // REMESSAS1 and REMESSAS have no case here. Writes by index to those two associations fall
        // to the superclass default and never reach setRemessas1 or setRemessas.
        switch (index) 
        {
        case CDENTIDADE:
            // The value must already be a BigDecimal; an Integer or Long throws
            // ClassCastException.
            setCdEntidade((BigDecimal) value);
            return;
        case FORMREG:
            setFormreg((String) value);
            return;
        case FORMDED:
            setFormded((String) value);
            return;
        case FORMOUTROS:
            setFormoutros((String) value);
            return;
        case LEI:
            setLei((String) value);
            return;
        case POSSUIRI:
            setPossuiri((String) value);
            return;
        case NORMA:
            setNorma((String) value);
            return;
        case FORMDEDCONC:
            setFormdedconc((String) value);
            return;
        case FORMOUTROSESPEC:
            setFormoutrosespec((String) value);
            return;
        case DATALEI:
            // Date here is java.sql.Date. A plain java.util.Date value, the kind ServicoMCIClient
            // sends to atualizaCampoRemessa, throws ClassCastException at this cast. The same
            // applies to DATALEIALTERACAO.
            setDataLei((Date) value);
            return;
        case DATALEIALTERACAO:
            setDataLeiAlteracao((Date) value);
            return;
        case HOUVEALTERACAOLEI:
            setHouveAlteracaoLei((String) value);
            return;
        case LEIALTERACAO:
            setLeiAlteracao((String) value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    public void setFormreg(String value) 
    {
        setAttributeInternal(FORMREG, value);
    }

    public void setFormded(String value) 
    {
        setAttributeInternal(FORMDED, value);
    }

    public void setFormoutros(String value) 
    {
        setAttributeInternal(FORMOUTROS, value);
    }

    public void setLei(String value) 
    {
        setAttributeInternal(LEI, value);
    }

    public void setPossuiri(String value) 
    {
        setAttributeInternal(POSSUIRI, value);
    }

    public void setNorma(String value) 
    {
        setAttributeInternal(NORMA, value);
    }

    public String getFormdedconc() 
    {
        return (String) getAttributeInternal(FORMDEDCONC);
    }

    public String getFormoutrosespec() 
    {
        return (String) getAttributeInternal(FORMOUTROSESPEC);
    }

    public void setFormdedconc(String value) 
    {
        setAttributeInternal(FORMDEDCONC, value);
    }

    public void setFormoutrosespec(String value) 
    {
        setAttributeInternal(FORMOUTROSESPEC, value);
    }

    /**
     * Gets the attribute value for CdEntidade.
     * @return the value for CdEntidade
     */
    public BigDecimal getCdEntidade() 
    {
        return (BigDecimal) getAttributeInternal(CDENTIDADE);
    }

    /**
     * Sets <code>value</code> as attribute value for CdEntidade.
     * @param value value to set the attribute value to.
     */
    public void setCdEntidade(BigDecimal value) 
    {
        setAttributeInternal(CDENTIDADE, value);
    }

    /**
     * Gets the attribute value for DataLei.
     * @return the DataLei
     */
    public Date getDataLei() 
    {
        return (Date) getAttributeInternal(DATALEI);
    }

    /**
     * Sets <code>value</code> as the attribute value for DataLei.
     * @param value value to set the  DataLei
     */
    public void setDataLei(Date value) 
    {
        setAttributeInternal(DATALEI, value);
    }

    /**
     * Gets the attribute value for DataLeiAlteracao.
     * @return the DataLeiAlteracao
     */
    public Date getDataLeiAlteracao() 
    {
        return (Date) getAttributeInternal(DATALEIALTERACAO);
    }

    /**
     * Sets <code>value</code> as the attribute value for DataLeiAlteracao.
     * @param value value to set the  DataLeiAlteracao
     */
    public void setDataLeiAlteracao(Date value) 
    {
        setAttributeInternal(DATALEIALTERACAO, value);
    }

    /**
     * Gets the attribute value for HouveAlteracaoLei.
     * @return the HouveAlteracaoLei
     */
    public String getHouveAlteracaoLei() 
    {
        return (String) getAttributeInternal(HOUVEALTERACAOLEI);
    }

    /**
     * Sets <code>value</code> as the attribute value for HouveAlteracaoLei.
     * @param value value to set the  HouveAlteracaoLei
     */
    public void setHouveAlteracaoLei(String value) 
    {
        setAttributeInternal(HOUVEALTERACAOLEI, value);
    }

    /**
     * Gets the attribute value for LeiAlteracao.
     * @return the LeiAlteracao
     */
    public String getLeiAlteracao() 
    {
        return (String) getAttributeInternal(LEIALTERACAO);
    }

    /**
     * Sets <code>value</code> as the attribute value for LeiAlteracao.
     * @param value value to set the  LeiAlteracao
     */
    public void setLeiAlteracao(String value) 
    {
        setAttributeInternal(LEIALTERACAO, value);
    }

    /**
     * Gets the associated <code>RemessasImpl</code> entity object.
     * @return the <code>RemessasImpl</code> associated entity object.
     */
    public RemessasImpl getRemessas1() 
    {
        // Remessas1 and Remessas are separate associations to RemessasImpl, at indexes 13 and 15.
        // Each is read and written independently.
        return (RemessasImpl) getAttributeInternal(REMESSAS1);
    }

    /**
     * Sets <code>value</code> as the associated entity RemessasImpl.
     */
    public void setRemessas1(RemessasImpl value) 
    {
        setAttributeInternal(REMESSAS1, value);
    }

    /**
     * Gets the associated <code>RemessasImpl</code> entity object.
     * @return the <code>RemessasImpl</code> associated entity object.
     */
    public RemessasImpl getRemessas() 
    {
        return (RemessasImpl) getAttributeInternal(REMESSAS);
    }

    /**
     * Sets <code>value</code> as the associated entity RemessasImpl.
     */
    public void setRemessas(RemessasImpl value) 
    {
        setAttributeInternal(REMESSAS, value);
    }

    /**
     * @param cdEntidade
     * @return key constructed based on parameter-passed values instead of current entity attribute values.
     */
    public static Key createPrimaryKey(BigDecimal cdEntidade) 
    {
        // The key holds CdEntidade alone, so a single entity code identifies one Formregulacao
        // row. The argument is placed in the key as given, without any null check.
        return new Key(new Object[] { cdEntidade });
    }

    /**
     * Cached entity definition object.
     */
    private static EntityDefImpl mDefinitionObject;
}
