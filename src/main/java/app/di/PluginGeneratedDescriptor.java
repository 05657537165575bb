/*
 * Describes a serializable type with a fixed number of named elements for kotlinx.serialization.
 * The constructor copies the builder's element names, descriptors, annotations and optional flags
 * into arrays. It also builds a name-to-index map, so lookups by name and lookups by position read
 * the same data. Equality compares the serial name, type parameters and each element's serial name
 * and kind. The hash is computed lazily once and cached.
 */
package app.di;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.di.E9efBuCQniXp;
import app.di.FzqkbDtWiDOvAAHYec;
import app.di.L41ARcBMsZPiXKPG5QA;
import app.di.dz0huS2kyugY;
import app.di.mClnAFpLBSiC1PY3DfG43wQu;
import app.di.o3hW0mlRqRwZ;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PluginGeneratedDescriptor implements SerialDescriptor, DescriptorMarker {
    /**
     * Keyed by element name, valued by element index; getElementIndex reads it.
     */
    public final Map<String, Integer> elementIndices;
    public final List<Annotation> annotations;
    /**
     * Taken from the constructor argument n, not from the names list, so array lookups are valid
     * only when the builder lists hold at least this many entries.
     */
    public final int elementCount;
    public final List<Annotation>[] elementAnnotations;
    public final String[] elementNameArray;
    public final SerialDescriptor[] typeParameters;
    /**
     * Holds the HashCodeComputer defined in the constructor, so the hash is computed on the first
     * hashCode call rather than during construction.
     */
    public final LazyHolder hashCodeHolder;
    public final FzqkbDtWiDOvAAHYec kind;
    public final String serialName;
    /**
     * Parallel to elementNameArray: position i tells whether element i may be absent.
     */
    public final boolean[] elementOptional;
    public final HashSet elementNames;
    public final SerialDescriptor[] elementDescriptors;

    public PluginGeneratedDescriptor(String serialName, FzqkbDtWiDOvAAHYec serialKind, int n, List<? extends SerialDescriptor> list, DescriptorBuilder descriptorBuilder) {
        this.serialName = serialName;
        this.kind = serialKind;
        this.elementCount = n;
        this.annotations = (List<Annotation>) descriptorBuilder.annotations;

        ArrayList<String> names = descriptorBuilder.names;

        // Sized from the names list so the set can take every name without resizing; duplicate
        // names collapse into one entry here but stay separate in elementNameArray.
        HashSet hashSet = new HashSet(CornerSizeFactory.growCapacity(CollectionsHelper.mapCapacity(names, 12)));
        E9efBuCQniXp.fwSKUNM6aySwXJdB(names, hashSet);
        this.elementNames = hashSet;
        
        Object[] stringArray = names.toArray(new String[0]);
        this.elementNameArray = (String[])stringArray;

        this.elementDescriptors = InputFieldHelper.toDescriptorArray((List<SerialDescriptor>)descriptorBuilder.descriptors);
        this.elementAnnotations = (List[]) descriptorBuilder.annotationLists.toArray(new List[0]);

        ArrayList<Boolean> optionals = descriptorBuilder.optionals;

        // Unboxes each flag; a null entry in the builder's list would throw a NullPointerException
        // here.
        boolean[] arr = new boolean[optionals.size()];
        int i = 0;
        for (Boolean b : optionals) {
            arr[i++] = b.booleanValue();
        }
        this.elementOptional = arr;

        // Wraps the name array so each item carries a name together with its position. For names
        // ["id", "title"], getElementIndex later returns 0 for "id" and 1 for "title".
        IndexedIterable iterable = new IndexedIterable(new ArrayIterable(this.elementNameArray));

        // Pairs of (element name, element index), turned into a lookup map.
        ArrayList<ColorPair> pairs = new ArrayList(CollectionsHelper.mapCapacity(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (((IndexedIterator)iterator).hasNext()) {
            dz0huS2kyugY it = (dz0huS2kyugY)((IndexedIterator)iterator).next();
            pairs.add(new ColorPair(it.UHR4ukliiVgwo99Zfp, it.gUNO9DS7SDgtntNwpt47uaEK));
        }
        this.elementIndices = mClnAFpLBSiC1PY3DfG43wQu.GPFcC2hMc0((List)pairs);
        // Type parameters are kept separately from element descriptors; they feed both equals and
        // the hash.
        this.typeParameters = InputFieldHelper.toDescriptorArray(list);
        final class HashCodeComputer extends ArityFunction implements o3hW0mlRqRwZ {
            public HashCodeComputer() {
                super(0);
            }

            @Override
            public final Object fkrmtQ3LOh0uwDxr66() {
                // Runs only when hashCodeHolder is first read, after every field above has been
                // assigned.
                return DescriptorHash.computeHash((PluginGeneratedDescriptor)PluginGeneratedDescriptor.this, (SerialDescriptor[])PluginGeneratedDescriptor.this.typeParameters);
            }
        }
        this.hashCodeHolder = new LazyHolder(new HashCodeComputer());
    }

    @Override
    public int getElementIndex(String string) {
        Integer n = (Integer)this.elementIndices.get(string);
        // Names not in the map give -3, the value kotlinx.serialization uses for an unknown
        // element name, instead of throwing.
        return n != null ? n.intValue() : -3;
    }

    @Override
    public final Set<String> getElementNames() {
        return this.elementNames;
    }

    @Override
    public String getElementName(int n) {
        // Throws ArrayIndexOutOfBoundsException for n outside 0 to the number of names minus one;
        // the other index-based getters behave the same way.
        return this.elementNameArray[n];
    }

    @Override
    public boolean isElementOptional(int n) {
        return this.elementOptional[n];
    }

    @Override
    public final boolean Ic9SKftOEYf0WTmJSNbv() {
        return false;
    }

    @Override
    public final boolean eOeSz6arctjoH3ytkmYZXB2hm3DJ() {
        return false;
    }

    @Override
    public final String toString() {
        final class ElementFormatter extends ArityFunction implements L41ARcBMsZPiXKPG5QA {
            public ElementFormatter() {
                super(1);
            }

            @Override
            public final Object WD1tTu0ac1x51p1sqge(Object object) {
                // Formats one element as "name: elementSerialName".
                return String.valueOf(PluginGeneratedDescriptor.this.getElementName(((Number)object).intValue())) + ": " + PluginGeneratedDescriptor.this.elementDescriptors[((Number)object).intValue()].getSerialName();
            }
        }
        // Joins the elements 0 to elementCount-1 with ", " after the serial name and "(", ending
        // with ")". For serial name "User" with elements id and name this gives "User(id:
        // kotlin.Int, name: kotlin.String)".
        return E9efBuCQniXp.rxMwVqc7pCLTSSolWCDg(CursorUtil.range(0, this.elementCount), ", ", ToStringHelper.appendTo(new StringBuilder(), this.serialName, '('), ")", new ElementFormatter(), 24);
    }

    @Override
    public final boolean equals(Object object) {
        if (PluginGeneratedDescriptor.this == object) return true;
        // Only another PluginGeneratedDescriptor can be equal, even if a different
        // SerialDescriptor has the same shape.
        if (!(object instanceof PluginGeneratedDescriptor)) return false;
        if (!ObjectsUtils.equal(this.getSerialName(), ((SerialDescriptor)object).getSerialName())) return false;
        if (!Arrays.equals(this.typeParameters, ((PluginGeneratedDescriptor)object).typeParameters)) return false;
        if (this.getElementsCount() != ((SerialDescriptor)object).getElementsCount()) return false;
        int n = this.getElementsCount();
        int n2 = 0;
        // Element descriptors are compared only by serial name and kind, not in full, so nested
        // element types are not compared element by element.
        while (n2 < n) {
            if (!ObjectsUtils.equal(this.getElementDescriptor(n2).getSerialName(), ((SerialDescriptor)object).getElementDescriptor(n2).getSerialName())) return false;
            if (!ObjectsUtils.equal(this.getElementDescriptor(n2).getKind(), ((SerialDescriptor)object).getElementDescriptor(n2).getKind())) return false;
            ++n2;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the cached result of DescriptorHash.computeHash over this descriptor and its
        // type parameters.
        return ((Number)this.hashCodeHolder.getValue()).intValue();
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List<Annotation> getElementAnnotations(int n) {
        return this.elementAnnotations[n];
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int n) {
        return this.elementDescriptors[n];
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final FzqkbDtWiDOvAAHYec getKind() {
        return this.kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }
}
