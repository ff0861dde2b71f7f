/*
 * Works out which policy endpoints and accounts can satisfy a Descriptor's credential
 * requirements. resolve asks OperationPreparer for one Filter per policy endpoint and one per
 * account, then keeps each key whose filter matches none of the descriptor's steps and is accepted
 * by some credential set, either as that set's only item or because the set contains every
 * prepared filter. isAllowed runs the same two tests for a single client state, checking steps on
 * the original descriptor and credential sets on a normalized copy. LinkedHashSet keeps accepted
 * keys in input order.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class DependencyResolver {
    /**
     * Assigned once in the static block below at class load and used only as the tag of the debug
     * log lines in resolve.
     */
    private static String TAG = "";
    private final OperationPreparer dependencyGraph;

    static {
        // Decode the log tag
        short key = (short) (SaltKey.value() ^ 0xffff8177);
        int[] codePoints = new int[13];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
            codePoints[count] = glyphMap.fromOrdinal(glyphMap.toOrdinal(codePoint) - (key ^ count));
            count++;
        }
        TAG = new String(codePoints, 0, count);
    }

    @Inject
    public DependencyResolver(OperationPreparer operationPreparer) {
        this.dependencyGraph = operationPreparer;
    }

    /**
     * Scans credential sets in order and stops at the first accepting one. A set holding exactly
     * one item accepts at once; a larger set accepts only if it contains every filter in list. The
     * containsAll answer is cached in map per credential set, which is only valid while list stays
     * the same across calls sharing that map, as it does within one resolve call.
     */
    private static boolean isResolvable(Filter<AuthenticatorMetadata> filter, Descriptor descriptor, List<Filter<AuthenticatorMetadata>> list, Map<CredentialSet, Boolean> map) {
        for (CredentialSet credentialSet : descriptor.getItems()) {
            if (credentialSet.contains(filter)) {
                if (credentialSet.getItems().size() == 1) {
                    return true;
                }
                Boolean bool = map.get(credentialSet);
                if (bool == null) {
                    bool = Boolean.valueOf(credentialSet.containsAll(list));
                    map.put(credentialSet, bool);
                }
                if (Boolean.TRUE.equals(bool)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the descriptor with each credential set's items and each step stripped of nested
     * items, so comparisons ignore them. Credential sets go to withScopes and steps to withClaims.
     */
    private static Descriptor normalize(Descriptor descriptor) {
        ArrayList arrayList = new ArrayList();
        Iterator<CredentialSet> it = descriptor.getItems().iterator();
        while (it.hasNext()) {
            arrayList.add(canonicalRule(it.next()));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator<AuthenticatorMetadata> it2 = descriptor.getSteps().iterator();
        while (it2.hasNext()) {
            arrayList2.add(canonicalize(it2.next()));
        }
        return Descriptor.emptyDescriptor().withScopes(arrayList).withClaims(arrayList2).build();
    }

    private static AuthenticatorMetadata canonicalize(AuthenticatorMetadata authenticatorMetadata) {
        return authenticatorMetadata.toBuilder().withItems(Collections.emptyList()).build();
    }

    /**
     * The LinkedHashSet collapses items that become equal once their nested items are removed,
     * keeping first-seen order.
     */
    private static CredentialSet canonicalRule(CredentialSet credentialSet) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator<AuthenticatorMetadata> it = credentialSet.getItems().iterator();
        while (it.hasNext()) {
            linkedHashSet.add(canonicalize(it.next()));
        }
        return CredentialSet.ofSet(linkedHashSet);
    }

    /**
     * True as soon as any step passes the filter; a descriptor with no steps never reports a
     * match.
     */
    private static boolean isBlocked(Filter<AuthenticatorMetadata> filter, Descriptor descriptor) {
        Iterator<AuthenticatorMetadata> it = descriptor.getSteps().iterator();
        while (it.hasNext()) {
            if (filter.test(it.next())) {
                return true;
            }
        }
        return false;
    }

    public AuthenticatorSet4 resolve(Descriptor descriptor, Set<EnrollmentStatus> set) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // Keys mix both kinds: endpoint objects and account objects map to their filters. If two
        // statuses share an endpoint, the later put replaces the earlier filter, but both filters
        // stay in arrayList.
        HashMap hashMap = new HashMap();
        // Every prepared filter, for endpoints and accounts alike, goes here and serves as the
        // full list that a multi-item credential set must contain.
        ArrayList arrayList = new ArrayList();
        for (EnrollmentStatus enrollmentStatus : set) {
            ClientStateBase policy = enrollmentStatus.getPolicy();
            Filter<AuthenticatorMetadata> prepare = this.dependencyGraph.prepare(policy, Collections.emptySet());
            hashMap.put(policy.getEndpoint(), prepare);
            arrayList.add(prepare);
            for (AccountStore2 device : enrollmentStatus.getSource().getAccounts()) {
                Filter<AuthenticatorMetadata> prepare2 = this.dependencyGraph.prepare(policy, Collections.singleton(device.getServerUrl()));
                hashMap.put(device, prepare2);
                arrayList.add(prepare2);
            }
        }
        // Caches containsAll results per credential set across every check in this call, which
        // holds because arrayList no longer changes after the first loop.
        HashMap hashMap2 = new HashMap();
        for (EnrollmentStatus enrollmentStatus2 : set) {
            CompositeKey endpoint = enrollmentStatus2.getPolicy().getEndpoint();
            Filter filter = (Filter) hashMap.get(endpoint);
            // isBlocked is tested first, so a filter that matches any step is dropped without
            // consulting the credential sets.
            if (!isBlocked(filter, descriptor) && isResolvable(filter, descriptor, arrayList, hashMap2)) {
                linkedHashSet.add(endpoint);
            }
            for (AccountStore2 device2 : enrollmentStatus2.getSource().getAccounts()) {
                Filter filter2 = (Filter) hashMap.get(device2);
                if (!isBlocked(filter2, descriptor) && isResolvable(filter2, descriptor, arrayList, hashMap2)) {
                    linkedHashSet2.add(device2);
                }
            }
        }
        Logger.debug(TAG, LiteralCodec.decode("", (short) (MixKey.value() ^ 0x5b18)) + linkedHashSet);
        Logger.debug(TAG, MessageCodec.decode("", (short) (MixKey.value() ^ 0x3300)) + linkedHashSet2.size());
        // The first set holds accepted endpoints and the second accepted accounts; either may be
        // empty when nothing qualifies.
        return AuthenticatorSet4.of(linkedHashSet, linkedHashSet2);
    }

    public boolean isAllowed(Descriptor descriptor, ClientStateBase clientStateBase) {
        Filter<AuthenticatorMetadata> prepare = this.dependencyGraph.prepare(clientStateBase, Collections.emptySet());
        Descriptor normalize = normalize(descriptor);
        // Steps are tested on the original descriptor but credential sets on the normalized one,
        // and the sole filter is the whole list, so a multi-item set must contain just this
        // filter.
        return !isBlocked(prepare, descriptor) && isResolvable(prepare, normalize, Collections.singletonList(prepare), new HashMap());
    }
}
